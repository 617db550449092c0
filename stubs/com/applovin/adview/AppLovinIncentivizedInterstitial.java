package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collections;

/** AppLovin SDK stand-in. A preload arrives on the main looper; a show of a loaded ad reports rewarded, then hidden. */
public class AppLovinIncentivizedInterstitial implements AppLovinAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    /**
     * Every preload succeeds on the next main-looper turn; the real SDK loads over the network and
     * can call failedToReceiveAd.
     */
    public void preload(AppLovinAdLoadListener listener) {
        main.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.adReceived(this);
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return loaded;
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdDisplayListener displayListener) {
        if (!loaded) {
            return;
        }
        loaded = false;
        main.post(() -> {
            rewardListener.userRewardVerified(this, Collections.emptyMap());
            displayListener.adHidden(this);
        });
    }
}
