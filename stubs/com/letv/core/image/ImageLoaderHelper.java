package com.letv.core.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the LeTV core library's image loader, which no registry serves: hands the URL to
 * Glide.
 */
public class ImageLoaderHelper {
    public static void display(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}
