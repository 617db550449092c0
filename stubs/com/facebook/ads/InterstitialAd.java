package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Facebook ads SDK stand-in. A load arrives on the main looper; a show of a loaded ad reports its close. */
public class InterstitialAd implements Ad {

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Reports only the dismissal, on the next looper turn; the real ad calls
     * onInterstitialDisplayed first.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        main.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }
}
