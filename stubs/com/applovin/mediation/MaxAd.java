package com.applovin.mediation;

/** AppLovin MAX stand-in. */
public interface MaxAd {
}
