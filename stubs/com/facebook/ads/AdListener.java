package com.facebook.ads;

/** Facebook ads SDK stand-in. */
public interface AdListener {
    /**
     * Lacks onError, onAdClicked and onLoggingImpression from the real listener.
     */
    void onAdLoaded(Ad ad);
}
