/*
 * Two callbacks for a full-screen ad: closed, or a video ad closed without reward.
 */
package com.alnonex.mathmaster.interfaces;

public interface onFullAdClick {

    void onAdClose();

    void onVideoAdsCloseWithoutReward();
}
