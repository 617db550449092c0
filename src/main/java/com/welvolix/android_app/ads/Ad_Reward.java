/*
 * Routes rewarded ads to one of three networks, picked by the remote config string
 * LINK.allJsonData.Rewarded ("facebook", "applovin" or "startapp"), and turns each network's
 * callbacks into one RewardedListener. loadRewarded is meant to run ahead of showRewarded so a
 * video is ready. showRewarded checks connectivity first and shows a no-internet dialog when
 * offline. A completed video sets the state to 0 and calls onRewardedCompleted. A closed video
 * starts a new load on the same network, so a later show can find an ad ready.
 */
package com.welvolix.android_app.ads;

import android.app.Activity;
import android.content.Context;

import com.welvolix.android_app.LINK;
import com.welvolix.android_app.utils.InternetChecker;

public class Ad_Reward {

    private final Ad_Fan adFan;
    private final Ad_Max adMax;
    private final Ad_Startapp adStartapp;
    /**
     * Set to 1 by loadRewarded, 0 after a completed reward, and 2 when the Fan or AppLovin path
     * reports a failure; it is public so callers can read it.
     */
    public int rewardedState;
    private RewardedListener mRewardedListener;
    private final Activity activity;
    private final Context context;

    public Ad_Reward(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        adFan = new Ad_Fan();
        adStartapp = new Ad_Startapp();
        adMax = new Ad_Max();
    }

    /**
     * The max flag picks between two AppLovin formats. showApplovinRewarded checks the same flag,
     * so the format loaded here is the one shown there as long as the flag does not change in
     * between.
     */
    public void loadApplovinRewarded() {
        if (LINK.allJsonData.max) {
            adMax.loadRewarded(activity);
        } else {
            adMax.loadIncentivized(activity);
        }
    }

    public void loadFacebookRewarded() {
        adFan.loadRewarded(context);
    }

    public void loadStartappRewarded() {
        adStartapp.loadRewarded(context);
    }

    /**
     * The listener is attached only when a Fan ad is already loaded; otherwise nothing is shown
     * and failure is reported at once with state 2.
     */
    public void showFacebookRewarded() {
        if (adFan.isRewardedLoaded) {
            adFan.rewardedVideoAd.show();
            adFan.setOnAdListener(new Ad_Fan.OnAdListener() {
                @Override
                public void onInterDone() {

                }

                @Override
                public void onAdComplete() {
                    rewardedState = 0;
                    mRewardedListener.onRewardedCompleted();
                }

                @Override
                public void onAdClosed() {
                    // Reloading on close keeps a fresh Fan video on the way for the next show.
                    loadFacebookRewarded();
                    mRewardedListener.onAdClosed();
                }
            });
        } else {
            rewardedState = 2;
            mRewardedListener.onRewardedFailed();
        }
    }

    public void showStartappRewarded() {
        // If showRewarded returns false, failure is reported at once, but the listener below is
        // still registered.
        if (!adStartapp.showRewarded()) {
            mRewardedListener.onRewardedFailed();
        }
        adStartapp.setOnAdListener(new Ad_Startapp.OnAdListener() {
            @Override
            public void onInterDone() {

            }

            @Override
            public void onAdCompleted() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdClosed() {
                loadStartappRewarded();
                mRewardedListener.onAdClosed();
            }
        });
    }

    /**
     * A false return from the show call reports failure right away; the listener registered
     * afterwards handles later failure, completion and close events.
     */
    public void showApplovinRewarded() {
        if (LINK.allJsonData.max) {
            if (!adMax.showRewarded()) {
                mRewardedListener.onRewardedFailed();
            }
        } else {
            if (!adMax.showIncentivized(activity)) {
                mRewardedListener.onRewardedFailed();
            }
        }
        adMax.setOnAdListener(new Ad_Max.OnAdListener() {
            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }

            @Override
            public void onAdComplete() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdClosed() {
                loadApplovinRewarded();
                mRewardedListener.onAdClosed();
            }
        });
    }

    /**
     * Must be called before any show method or callback, because every path calls the listener
     * without a null check.
     */
    public void setRewardedListener(RewardedListener mRewardedListener) {
        this.mRewardedListener = mRewardedListener;
    }

    /**
     * An unknown network name leaves the state at 1 and loads nothing.
     */
    public void loadRewarded() {
        rewardedState = 1;
        switch (LINK.allJsonData.Rewarded) {
            case "facebook":
                loadFacebookRewarded();
                break;
            case "applovin":
                loadApplovinRewarded();
                break;
            case "startapp":
                loadStartappRewarded();
                break;
        }
    }

    /**
     * Example: with Rewarded set to "unity" and a network present, the default branch reports
     * onRewardedFailed. Without a network, only the dialog appears and the listener hears nothing.
     */
    public void showRewarded() {
        InternetChecker internetChecker = new InternetChecker(context);
        if (internetChecker.isNetworkAvailable()) {
            switch (LINK.allJsonData.Rewarded) {
                case "facebook":
                    showFacebookRewarded();
                    break;
                case "applovin":
                    showApplovinRewarded();
                    break;
                case "startapp":
                    showStartappRewarded();
                    break;
                default:
                    mRewardedListener.onRewardedFailed();
                    break;
            }
        } else {
            internetChecker.showNoInternetDialog();
        }
    }

    /**
     * onAdClosed is sent after a reload of the same network has been requested, so the caller can
     * offer another show.
     */
    public interface RewardedListener {
        void onRewardedFailed();

        void onRewardedCompleted();

        void onAdClosed();
    }

}
