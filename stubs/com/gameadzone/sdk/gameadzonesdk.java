/*
 * Stand-in for the GameADzone ad SDK, which can't be had here. No ad network is contacted: it only
 * records that it was initialised and makes the blank banner view.
 */
package com.gameadzone.sdk;

import android.app.Activity;

/**
 * Entry point of the ad SDK stand-in.
 */
public class gameadzonesdk {

    private static boolean initialized = false;

    /**
     * Records that the SDK is initialised and makes the banner. The key is not used.
     */
    public static synchronized void InitializeSDK(Activity activity, String key) {
        initialized = true;
        GameADzoneBanner.create(activity.getApplicationContext());
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }
}
