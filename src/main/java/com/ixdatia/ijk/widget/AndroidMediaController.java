package com.ixdatia.ijk.widget;

import android.content.Context;
import android.widget.MediaController;

/**
 * The platform's MediaController as the video view's controller.
 */
public class AndroidMediaController extends MediaController implements IMediaController {
    public AndroidMediaController(Context context) {
        super(context);
    }
}
