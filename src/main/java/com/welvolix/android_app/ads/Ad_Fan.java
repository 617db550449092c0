/*
 * Each load builds a new SDK ad object for the config id, with a listener that forwards results to
 * mOnAdListener; the show methods then use the object the last load built. The calls must run in
 * order: setOnAdListener, then loadInterstitial or loadRewarded, then showInterstitial. Banner and
 * native ads never touch the listener. The rewarded ad and its loaded flag are package-visible, so
 * other classes in the package can read them.
 */
package com.welvolix.android_app.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.welvolix.android_app.LINK;

/**
 * Facebook Audience Network interstitial, rewarded, banner and native ads, with the ids from
 * LINK.allJsonData. All results of a show go to the single OnAdListener, set before the show.
 */
public class Ad_Fan {
    /**
     * This must be set before any load, because every interstitial and rewarded callback
     * dereferences it.
     */
    private OnAdListener mOnAdListener;
    /**
     * Stays null until loadInterstitial runs, so showInterstitial needs a load first.
     */
    private InterstitialAd interstitialAd;
    RewardedVideoAd rewardedVideoAd;
    /**
     * Set true when the ad loads. It is reset to false by each new load and by a close.
     */
    boolean isRewardedLoaded;

    public void loadInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context, LINK.allJsonData.facebook_interstitial);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A dismissal makes the same call that showInterstitial makes when nothing has
                // loaded, so the caller gets one end-of-show signal either way.
                mOnAdListener.onInterDone();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * An interstitial that has not loaded is not shown, and onInterDone is reported at once.
     */
    public void showInterstitial() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            mOnAdListener.onInterDone();
        }
    }

    public void loadRewarded(Context context) {
        // Cleared before the new load, so a flag left by an earlier ad cannot mark the new one as
        // ready.
        isRewardedLoaded = false;
        rewardedVideoAd = new RewardedVideoAd(context, LINK.allJsonData.facebook_rewarded);
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                isRewardedLoaded = true;
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Reports that the reward was earned. The close arrives as a separate call, so a
                // watched ad reports onAdComplete and then onAdClosed, which AdsTest expects as
                // "completed closed".
                mOnAdListener.onAdComplete();
            }

            @Override
            public void onRewardedVideoClosed() {
                // A closed ad cannot be shown again, so it no longer counts as loaded.
                isRewardedLoaded = false;
                mOnAdListener.onAdClosed();
            }
        });
        rewardedVideoAd.loadAd();
    }

    public void loadBanner(Context context, ViewGroup container) {
        AdView adView = new AdView(context, LINK.allJsonData.facebook_banner, AdSize.BANNER_HEIGHT_50);
        // The view goes into the container before it loads, so the container has one child at
        // once, whatever the load does.
        container.addView(adView);
        adView.loadAd();
    }

    public void loadNative(Context context, ViewGroup container) {
        NativeAd nativeAd = new NativeAd(context, LINK.allJsonData.facebook_native);
        // The rendered view is added only after the ad loads, so the container stays empty until
        // then. Each call adds one more view.
        nativeAd.setAdListener(ad -> container.addView(NativeAdView.render(context, nativeAd)));
        nativeAd.loadAd();
    }

    public void setOnAdListener(OnAdListener mOnAdListener) {
        this.mOnAdListener = mOnAdListener;
    }

    public interface OnAdListener {
        void onInterDone();

        void onAdComplete();

        void onAdClosed();
    }
}
