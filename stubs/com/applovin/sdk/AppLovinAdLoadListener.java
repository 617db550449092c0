package com.applovin.sdk;

/** AppLovin SDK stand-in. */
public interface AppLovinAdLoadListener {
    /**
     * Lacks failedToReceiveAd, which the real listener also declares.
     */
    void adReceived(AppLovinAd ad);
}
