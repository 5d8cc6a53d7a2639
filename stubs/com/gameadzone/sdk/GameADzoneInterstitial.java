/*
 * Stand-in for the GameADzone ad SDK, which can't be had here. No ad network is contacted: the
 * interstitial never loads and reports so to its listener.
 */
package com.gameadzone.sdk;

/**
 * The full-screen ad. With no ad network, Show reports a failed load to the listener.
 */
public class GameADzoneInterstitial {

    /**
     * Error code reported with every failed load: no ad network, so no ad to fill.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private static InterstitialListener listener;

    public static synchronized void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    /**
     * Reports onInterstitialFailedToLoad(ERROR_CODE_NO_FILL) to the listener, if one is set.
     */
    public static void Show() {
        InterstitialListener current;
        synchronized (GameADzoneInterstitial.class) {
            current = listener;
        }
        if (current != null) {
            current.onInterstitialFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Callbacks for the interstitial's life.
     */
    public interface InterstitialListener {
        void onInterstitialFailedToLoad(int errorCode);

        void onInterstitialAdOpened();

        void onInterstitialAdLoaded();

        void onInterstitialAdClosed();

        void onInterstitialAdClicked();
    }
}
