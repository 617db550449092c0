package com.applovin.sdk;

/** AppLovin SDK stand-in. */
public interface AppLovinAd {
}
