package com.facebook.ads;

/** Facebook ads SDK stand-in. */
public interface InterstitialAdListener extends AdListener {
    /**
     * Lacks onInterstitialDisplayed, which the real listener declares.
     */
    void onInterstitialDismissed(Ad ad);
}
