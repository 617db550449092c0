/*
 * Drives StartApp ads. Interstitial and rewarded videos are loaded into StartAppAd fields and
 * shown later, while banners and medium rectangles are created, attached to a view and loaded in
 * one call. Full-screen ad events are funnelled into OnAdListener, so callers such as Ad_Reward
 * register their listener right after starting a show. Each load call builds a fresh StartAppAd
 * and replaces the previous one in its field.
 */
package com.welvolix.android_app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welvolix.android_app.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Wraps StartAppAd interstitial, rewarded, banner and native ads. All results go to the single
 * OnAdListener, which must be set before any callback fires.
 */
public class Ad_Startapp {
    private OnAdListener mOnAdListener;
    /**
     * Null until loadInterstitial runs, and showInterstitial needs it set.
     */
    StartAppAd mInterstitialAd;
    StartAppAd rewardedAd;

    public Ad_Startapp() {

    }

    /**
     * Success and failure both signal onInterDone, so the caller moves on whether or not an ad
     * arrived.
     */
    public void loadInterstitial(Context context) {
        mInterstitialAd = new StartAppAd(context);
        mInterstitialAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                mOnAdListener.onInterDone();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                mOnAdListener.onInterDone();
            }
        });
    }

    /**
     * A closed ad reports onAdClosed. An ad that could not be displayed reports onInterDone, which
     * lets the caller continue without it.
     */
    public void showInterstitial() {
        mInterstitialAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                mOnAdListener.onInterDone();
            }
        });
    }

    public void loadRewarded(Context context) {
        rewardedAd = new StartAppAd(context);
        rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        Log.d("TAG_REW", "loadRewarded");
        // The video listener is attached at load time, so completion is reported through whichever
        // OnAdListener is current when the video finishes.
        rewardedAd.setVideoListener(() -> {
            Log.d("TAG_REW", "onAdComplete");
            mOnAdListener.onAdCompleted();
        });
    }

    /**
     * loadRewarded must run first. A hidden video reports onAdClosed. False when none has loaded.
     */
    public boolean showRewarded() {
        return rewardedAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            // Nothing is sent here, so a failed display reaches the caller only through the
            // boolean result.
            @Override
            public void adNotDisplayed(Ad ad) {

            }
        });
    }

    public void setOnAdListener(OnAdListener mOnAdListener) {
        this.mOnAdListener = mOnAdListener;
    }

    /**
     * Expects the activity's layout to hold a RelativeLayout with id bannerAd and a view with id
     * bannerContainer. The banner is centred at the bottom of the first, and the second is made
     * visible before the ad loads.
     */
    public void loadStartappBanner(Activity activity, Context context) {
        // Find the container
        RelativeLayout bannerContainer = activity.findViewById(R.id.bannerAd);
        // Create Banner
        Banner banner = new Banner(context);
        // Specify layout params
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, // width
                        RelativeLayout.LayoutParams.WRAP_CONTENT); // height

        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Add to the view hierarchy
        bannerContainer.addView(banner, bannerParameters);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        // Load ad
        banner.loadAd();
    }

    /**
     * A medium rectangle stands in the native ad's place in the given container.
     */
    public void loadStartappNative(ViewGroup container, Context context) {
        Mrec mrec = new Mrec(context);
        // The view is added with the container's default layout parameters before its ad starts
        // loading.
        container.addView(mrec);
        mrec.loadAd();
    }

    public interface OnAdListener {
        void onInterDone();

        void onAdCompleted();

        void onAdClosed();
    }
}
