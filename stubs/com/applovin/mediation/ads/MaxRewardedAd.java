package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

/** AppLovin MAX stand-in. */
public class MaxRewardedAd extends MaxInterstitialAd {

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    /**
     * Every shown ad rewards here, then hides.
     */
    @Override
    void shown() {
        ((MaxRewardedAdListener) listener).onUserRewarded(this);
        super.shown();
    }
}
