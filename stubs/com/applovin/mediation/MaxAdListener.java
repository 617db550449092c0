package com.applovin.mediation;

/** AppLovin MAX stand-in. */
public interface MaxAdListener {
    /**
     * Only onAdHidden is declared; the real MAX listener also has load, display and click
     * callbacks.
     */
    void onAdHidden(MaxAd ad);
}
