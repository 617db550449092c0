package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** AppLovin MAX stand-in: a loaded native ad drawn as a plain green box. */
public class MaxNativeAdView extends FrameLayout {

    MaxNativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(165, 214, 167));
        setMinimumHeight((int) (250 * context.getResources().getDisplayMetrics().density));
    }
}
