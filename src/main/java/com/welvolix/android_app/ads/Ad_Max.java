/*
 * Wraps AppLovin ads in the same way Ad_Fan wraps Facebook ads. A load builds the SDK object and a
 * listener that forwards to mOnAdListener, and a show uses whatever the last load built. An
 * interstitial that is not ready reports onAdFailed and a finished one reports onAdClosed;
 * Ad_Fulls treats both as the end of a show. The rewarded show methods return false when nothing
 * is ready, so the caller can report a failure itself. Banner and native ads never use the
 * listener.
 */
package com.welvolix.android_app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.welvolix.android_app.LINK;

/**
 * AppLovin MAX interstitial, rewarded, banner and native ads, with the ids from LINK.allJsonData.
 * When max is false, rewarded ads are AppLovin's own (loadIncentivized and showIncentivized). All
 * results of a show go to the single OnAdListener, set before the show.
 */
public class Ad_Max {
    /**
     * This must be set before any load or show, because every callback and the not-ready path call
     * it.
     */
    private OnAdListener mOnAdListener;
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    private AppLovinIncentivizedInterstitial incentivizedAd;

    public void loadInterstitial(Activity activity) {
        interstitialAd = new MaxInterstitialAd(LINK.allJsonData.applovin_interstitial_id, activity);
        // Whatever event this lambda receives is reported as onAdClosed.
        interstitialAd.setListener(ad -> mOnAdListener.onAdClosed());
        interstitialAd.loadAd();
    }

    /**
     * An interstitial that is not ready is not shown, and onAdFailed is reported at once.
     */
    public void showInterstitial() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            // This report is made synchronously inside showInterstitial.
            mOnAdListener.onAdFailed();
        }
    }

    public void loadRewarded(Activity activity) {
        rewardedAd = MaxRewardedAd.getInstance(LINK.allJsonData.applovin_rewarded_id, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad) {
                // The reward comes first and onAdHidden follows, which gives the order "completed
                // closed" that AdsTest expects.
                mOnAdListener.onAdComplete();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                mOnAdListener.onAdClosed();
            }
        });
        rewardedAd.loadAd();
    }

    /**
     * Returns false, and shows nothing, while the rewarded ad is not ready.
     */
    public boolean showRewarded() {
        // rewardedAd is null until loadRewarded runs, so this needs a load first.
        if (!rewardedAd.isReady()) {
            return false;
        }
        rewardedAd.showAd();
        return true;
    }

    public void loadIncentivized(Activity activity) {
        incentivizedAd = AppLovinIncentivizedInterstitial.create(activity);
        // No load listener is given, so readiness is only learned through isAdReadyToDisplay when
        // the ad is shown.
        incentivizedAd.preload(null);
    }

    public boolean showIncentivized(Activity activity) {
        if (!incentivizedAd.isAdReadyToDisplay()) {
            return false;
        }
        // The first callback reports onAdComplete and the second reports onAdClosed, the same
        // calls the MAX rewarded ad makes, so callers need not know which path ran.
        incentivizedAd.show(activity, (ad, response) -> mOnAdListener.onAdComplete(),
                ad -> mOnAdListener.onAdClosed());
        return true;
    }

    public void loadBanner(Activity activity, ViewGroup container) {
        MaxAdView adView = new MaxAdView(LINK.allJsonData.applovin_banner_id, activity);
        // The view is added before it loads, so the container has one child at once.
        container.addView(adView);
        adView.loadAd();
    }

    public void loadNative(Context context, ViewGroup container) {
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(LINK.allJsonData.applovin_native_id, context);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // The view is added only once the ad has loaded, and each loadNative call adds
                // another one.
                container.addView(nativeAdView);
            }
        });
        nativeAdLoader.loadAd();
    }

    public void setOnAdListener(OnAdListener mOnAdListener) {
        this.mOnAdListener = mOnAdListener;
    }

    public interface OnAdListener {
        void onAdFailed();

        void onAdComplete();

        void onAdClosed();
    }
}
