package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Facebook ads SDK stand-in. A load arrives on the main looper. */
public class NativeAd implements Ad {

    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds with no ad content; the real ad can call onError.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }
}
