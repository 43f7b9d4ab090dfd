/*
 * Declares the ad and its listener callbacks with no implementation, and the stub loader never
 * hands one out.
 */
package com.lorradex.result;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the CSJ/Pangle ad SDK's rewarded video ad; the stand-in loader never gives one. */
public interface kv {
    long getExpirationTimestamp();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onError(int code, String msg);

        void onPageShow();

        void onPageDismiss();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extra);

        void onSkipClicked();

        void onVideoBarClick();

        void onRewardFinish(int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardCountDown(int time);

        void onVideoAdComplete();

        void onVideoAdContinuePlay();

        void onVideoAdPlayStart();

        void onVideoAdPlayEnd();

        void onVideoError();

        void onVideoBarShow();

        void onVideoAdStartPlay();

        void onVideoAdPaused();
    }
}
