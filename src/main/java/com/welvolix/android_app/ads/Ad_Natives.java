/*
 * Chooses the provider from the config string on every call and makes a new provider object each
 * time, so nothing is kept between calls. Each call adds one more ad view to its container, so
 * calling it twice on the same container stacks two ads.
 */
package com.welvolix.android_app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.welvolix.android_app.LINK;
import com.welvolix.android_app.R;

/**
 * Sends native ads to the provider named in LINK.allJsonData.Native. loadNative() fills the
 * screen's R.id.nativeAd; loadNative(container) fills any other container, such as a list row.
 */
public class Ad_Natives {

    private final Context context;
    private final Activity activity;

    public Ad_Natives(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loadNative() {
        // The layout must already hold R.id.nativeAd, so this must run after setContentView.
        loadNative(activity.findViewById(R.id.nativeAd));
    }

    /**
     * An unknown provider name loads nothing.
     */
    public void loadNative(ViewGroup container) {
        switch (LINK.allJsonData.Native) {
            case "facebook":
                new Ad_Fan().loadNative(context, container);
                break;
            case "applovin":
                new Ad_Max().loadNative(context, container);
                break;
            case "startapp":
                // Ad_Startapp takes the container first and the context second, the reverse of the
                // other two providers.
                new Ad_Startapp().loadStartappNative(container, context);
                break;
        }
    }
}
