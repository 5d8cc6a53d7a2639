package com.alnonex.mathmaster.application;

import android.app.Activity;
import android.app.Application;

import com.gameadzone.sdk.GameADzoneInterstitial;
import com.alnonex.mathmaster.interfaces.onFullAdClick;

/**
 * The app's Application. Screens reach it through BaseActivity.appClass to show full-screen ads.
 */
public class MathMasterApp extends Application {
    /**
     * The screen to tell when a full-screen ad closes; LevelActivity sets itself here.
     */
    private onFullAdClick adCloseCallback;

    public void setAdCloseCallback(onFullAdClick adCloseCallback) {
        this.adCloseCallback = adCloseCallback;
    }

    /**
     * Asks the ad SDK to show its interstitial. The SDK reports to the listener the caller set on
     * GameADzoneInterstitial, and that listener opens the level whether the ad shows or fails.
     */
    public void showInterstitialAd(Activity activity) {
        GameADzoneInterstitial.Show();
    }
}
