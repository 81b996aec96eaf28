/*
 * Reads player options from the app's default SharedPreferences, with one getter per key and a
 * fixed default for each. Nothing is cached: every call reads the value stored at that moment, so
 * changes written elsewhere show up on the next call. Of the flags, only the texture view option
 * defaults to true; the other flags default to false and the pixel format to an empty string.
 */
package com.ixdatia.ijk.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Player settings from the default preferences. "player_type" is the player chosen in the app's
 * player dialog: 1 the system MediaPlayer, 3 Exo, anything else ijk.
 */
public class Settings {
    /**
     * These are values stored under "player_type"; 0, returned when the key is unset, matches none
     * of them.
     */
    public static final int PV_PLAYER__AndroidMediaPlayer = 1;
    public static final int PV_PLAYER__IjkMediaPlayer = 2;
    public static final int PV_PLAYER__IjkExoMediaPlayer = 3;

    private final SharedPreferences mSharedPreferences;

    public Settings(Context context) {
        // The preferences are taken from the application context, so no activity passed in stays
        // referenced.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public int getPlayer(Context context) {
        // Returns 0 when the key has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("player_type", 0);
    }

    public boolean getEnableBackgroundPlay() {
        return mSharedPreferences.getBoolean("enable_background_play", false);
    }

    public boolean getUsingMediaCodec() {
        return mSharedPreferences.getBoolean("using_media_codec", false);
    }

    public boolean getUsingMediaCodecAutoRotate() {
        return mSharedPreferences.getBoolean("using_media_codec_auto_rotate", false);
    }

    public boolean getMediaCodecHandleResolutionChange() {
        return mSharedPreferences.getBoolean("media_codec_handle_resolution_change", false);
    }

    public boolean getUsingOpenSLES() {
        return mSharedPreferences.getBoolean("using_opensl_es", false);
    }

    public String getPixelFormat() {
        // Returns an empty string when no format has been stored.
        return mSharedPreferences.getString("pixel_format", "");
    }

    public boolean getEnableNoView() {
        return mSharedPreferences.getBoolean("enable_no_view", false);
    }

    public boolean getEnableSurfaceView() {
        return mSharedPreferences.getBoolean("enable_surface_view", false);
    }

    public boolean getEnableTextureView() {
        return mSharedPreferences.getBoolean("enable_texture_view", true);
    }

    public boolean getEnableDetachedSurfaceTextureView() {
        return mSharedPreferences.getBoolean("enable_detached_surface_texture", false);
    }

    public boolean getUsingMediaDataSource() {
        return mSharedPreferences.getBoolean("using_media_data_source", false);
    }
}
