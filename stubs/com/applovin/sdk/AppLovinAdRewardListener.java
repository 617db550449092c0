package com.applovin.sdk;

import java.util.Map;

/** AppLovin SDK stand-in. */
public interface AppLovinAdRewardListener {
    /**
     * Only the verified callback exists; the real listener also has rejected, over-quota and
     * failed-validation callbacks.
     */
    void userRewardVerified(AppLovinAd ad, Map<String, String> response);
}
