/*
 * Defines integer action codes 0 to 9 as constants, grouped as video, refresh, object, page,
 * element, trends, player and TV events; the constructor only prints a decoded int when
 * CastHelper.getSeed() is non-negative.
 */
package com.ixdatia.liblog.app;

import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.liblog.callback.ViewCallHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TDAction {
    // 视频
    public static final int ACTION_VIDEO_DISPLAY        = 0;   // 曝光
    public static final int ACTION_VIDEO_CLICK          = 1;   // 点击

    public static final int ACTION_REFRESH              = 2;

    public static final int ACTION_OBJECT_DISPLAY       = 3;   // 曝光
    public static final int ACTION_OBJECT_CLICK         = 4;


    public static final int ACTION_PAGE_TRACK           = 5;

    public static final int ACTION_ELEMENT_SHOW         = 6;

    public static final int ACTION_TRENDS_CLICK         = 7;

    public static final int ACTION_VIDEO_PLAYER         = 8;

    public static final int ACTION_EVENT_TV             = 9;


    /**
     * SOURCE retention makes the compiler drop this annotation, so it has no effect at run time;
     * it has no members and constrains no values in the shown code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SendAction {}


    public TDAction(){
        int seed = CastHelper.getSeed();
        if (seed >= 0) {
            int n = Integer.parseInt(ViewCallHelper.decodeString("4Op5zn42l1ed5f"));System.out.println(n);
        }
    }

}
