package com.applovin.sdk;

/** AppLovin SDK stand-in. */
public interface AppLovinAdDisplayListener {
    /**
     * Lacks adDisplayed, which the real listener also declares.
     */
    void adHidden(AppLovinAd ad);
}
