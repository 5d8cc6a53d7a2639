/*
 * Stand-in for the GameADzone ad SDK, which can't be had here. No ad network is contacted: there is
 * no store, so nothing is shown.
 */
package com.gameadzone.sdk;

import android.util.Log;

/**
 * The "more apps" page of the ad SDK stand-in.
 */
public class GameADzoneMoreApp {

    private static final String TAG = "GameADzoneMoreApp";

    /**
     * Only logs the request: there are no other apps to show.
     */
    public static void Show() {
        Log.i(TAG, "More apps asked for; the stand-in has no store to show");
    }
}
