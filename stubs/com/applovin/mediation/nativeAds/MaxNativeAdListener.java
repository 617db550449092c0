package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

/** AppLovin MAX stand-in. */
public abstract class MaxNativeAdListener {

    /**
     * Only the loaded callback exists; the real listener also reports failed loads and clicks.
     */
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
    }
}
