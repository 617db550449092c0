package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** AppLovin SDK stand-in: there is no ad network to set up; initialising reports done on the main looper. */
public class AppLovinSdk {

    private static AppLovinSdk instance;

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    /**
     * Always reports done on the next looper turn, unlike the real SDK, which sets up its ad
     * networks first.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
