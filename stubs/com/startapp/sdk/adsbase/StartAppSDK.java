package com.startapp.sdk.adsbase;

import android.content.Context;

/** StartApp SDK stand-in: there is no ad network to set up, so init does nothing. */
public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
