package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** AppLovin MAX stand-in. A load is ready on the main looper; a show of a ready ad reports hidden. */
public class MaxInterstitialAd implements MaxAd {

    final Handler main = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always ready on the next looper turn, with no onAdLoaded call, unlike the real network load.
     */
    public void loadAd() {
        main.post(() -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            ready = false;
            main.post(this::shown);
        }
    }

    void shown() {
        listener.onAdHidden(this);
    }
}
