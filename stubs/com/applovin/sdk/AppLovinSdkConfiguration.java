package com.applovin.sdk;

/** AppLovin SDK stand-in. */
public class AppLovinSdkConfiguration {
}
