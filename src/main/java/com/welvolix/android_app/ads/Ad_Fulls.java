/*
 * One object per screen owns one instance of each provider and routes all of their callbacks to a
 * single Done, which funnels into interDone. The showing flag lets each show end once. interDone
 * then loads the next interstitial, so a screen calls loadInter once and can then show again and
 * again. The order is setOnInterListener, then loadInter, then showInterstitial.
 */
package com.welvolix.android_app.ads;

import android.app.Activity;
import android.content.Context;

import com.welvolix.android_app.LINK;

/**
 * Sends interstitials to the provider named in LINK.allJsonData.Interstitial. Every show ends in
 * exactly one onInterDone of the OnInterListener, whether the ad closed, was not ready or failed;
 * what a provider reports while no show is pending (StartApp's load) is dropped.
 */
public class Ad_Fulls {

    private final Context context;
    private final Activity activity;
    private final Ad_Fan adFan = new Ad_Fan();
    private final Ad_Max adMax = new Ad_Max();
    private final Ad_Startapp adStartapp = new Ad_Startapp();
    private OnInterListener mOnInterListener;
    /**
     * Set only by showInterstitial and cleared by the first interDone, so a second end signal for
     * the same show, or a provider callback while no show is pending, does nothing.
     */
    private boolean showing;

    public Ad_Fulls(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // All three providers share one Done, so whichever provider the config names, its results
        // reach interDone.
        Done done = new Done();
        adFan.setOnAdListener(done);
        adMax.setOnAdListener(done);
        adStartapp.setOnAdListener(done);
    }

    public void setOnInterListener(OnInterListener mOnInterListener) {
        this.mOnInterListener = mOnInterListener;
    }

    /**
     * An unknown provider name loads nothing.
     */
    public void loadInter() {
        // loadInter and showInterstitial each read this field on their own, so both must see the
        // same provider name.
        switch (LINK.allJsonData.Interstitial) {
            case "facebook":
                adFan.loadInterstitial(context);
                break;
            case "applovin":
                adMax.loadInterstitial(activity);
                break;
            case "startapp":
                adStartapp.loadInterstitial(context);
                break;
        }
    }

    /**
     * loadInter must run first. An unknown provider name reports onInterDone at once.
     */
    public void showInterstitial() {
        // Set before dispatch, because Ad_Fan and Ad_Max report a not-ready ad synchronously
        // inside the show call, and interDone would drop that report if the flag were still false.
        showing = true;
        switch (LINK.allJsonData.Interstitial) {
            case "facebook":
                adFan.showInterstitial();
                break;
            case "applovin":
                adMax.showInterstitial();
                break;
            case "startapp":
                adStartapp.showInterstitial();
                break;
            default:
                interDone();
                break;
        }
    }

    /**
     * Ends the pending show once, then loads the next interstitial.
     */
    private void interDone() {
        if (!showing) {
            return;
        }
        showing = false;
        // The listener runs before the reload starts; List, for example, opens Details here.
        // mOnInterListener must be set by now.
        mOnInterListener.onInterDone();
        // Reloading after every show keeps an ad on hand for the next show. With an unknown
        // provider this loads nothing, and the next show reports done at once.
        loadInter();
    }

    /**
     * The end of a show, as each provider reports it; a rewarded completion has no part here.
     */
    private class Done implements Ad_Fan.OnAdListener, Ad_Max.OnAdListener, Ad_Startapp.OnAdListener {
        @Override
        public void onInterDone() {
            interDone();
        }

        @Override
        public void onAdFailed() {
            interDone();
        }

        @Override
        public void onAdClosed() {
            interDone();
        }

        /**
         * Empty, because a rewarded completion does not end an interstitial show.
         */
        @Override
        public void onAdComplete() {

        }

        @Override
        public void onAdCompleted() {

        }
    }

    public interface OnInterListener {
        void onInterDone();
    }
}
