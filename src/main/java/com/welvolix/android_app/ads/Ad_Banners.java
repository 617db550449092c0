/*
 * Chooses a banner provider from the config string and passes it the screen's R.id.bannerAd
 * container. The constructor only stores the context and activity, so loadBanner must run after
 * setContentView has inflated a layout that holds both R.id.bannerAd and R.id.bannerContainer. A
 * new provider object is made on each call, so nothing is kept between calls.
 */
package com.welvolix.android_app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welvolix.android_app.LINK;
import com.welvolix.android_app.R;

/**
 * Sends banner ads to the provider named in LINK.allJsonData.Banner. The banner goes into
 * R.id.bannerAd, and R.id.bannerContainer is made visible.
 */
public class Ad_Banners {

    private final Context context;
    private final Activity activity;

    public Ad_Banners(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * An unknown provider name loads nothing and leaves the container hidden.
     */
    public void loadBanner() {
        ViewGroup bannerAd = activity.findViewById(R.id.bannerAd);
        switch (LINK.allJsonData.Banner) {
            case "facebook":
                new Ad_Fan().loadBanner(context, bannerAd);
                break;
            case "applovin":
                new Ad_Max().loadBanner(activity, bannerAd);
                break;
            case "startapp":
                // StartApp is given no container, only the activity and context, so where its
                // banner lands is up to Ad_Startapp.
                new Ad_Startapp().loadStartappBanner(activity, context);
                break;
            default:
                return;
        }
        // The container is shown as soon as loading has started, before any ad has arrived.
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
    }
}
