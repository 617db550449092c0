package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

/** AppLovin MAX stand-in: a banner, a plain green box that shows once loaded. */
public class MaxAdView extends FrameLayout {

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(165, 214, 167));
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (320 * density));
        setMinimumHeight((int) (50 * density));
        setVisibility(INVISIBLE);
    }

    /**
     * Only reveals the box; unlike the real view, no ad is fetched.
     */
    public void loadAd() {
        post(() -> setVisibility(VISIBLE));
    }
}
