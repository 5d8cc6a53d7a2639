/*
 * Stand-in for the GameADzone ad SDK, which can't be had here. No ad network is contacted: the
 * banner is one plain blank view.
 */
package com.gameadzone.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The banner: null before InitializeSDK, then always the same blank view.
 */
public class GameADzoneBanner {

    private static final int BANNER_HEIGHT_DP = 50;
    private static View banner;

    /**
     * Makes the banner once, full width and BANNER_HEIGHT_DP high.
     */
    static synchronized void create(Context appContext) {
        if (banner != null) {
            return;
        }
        int height = Math.round(BANNER_HEIGHT_DP * appContext.getResources().getDisplayMetrics().density);
        banner = new View(appContext);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public static synchronized View loadView() {
        if (!gameadzonesdk.isInitialized()) {
            return null;
        }
        return banner;
    }
}
