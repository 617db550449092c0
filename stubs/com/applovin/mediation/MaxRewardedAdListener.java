package com.applovin.mediation;

/** AppLovin MAX stand-in. */
public interface MaxRewardedAdListener extends MaxAdListener {
    /**
     * Takes only the ad; the real onUserRewarded also receives a MaxReward.
     */
    void onUserRewarded(MaxAd ad);
}
