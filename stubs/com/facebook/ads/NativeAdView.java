package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** Facebook ads SDK stand-in: a loaded native ad drawn as a plain blue box. */
public class NativeAdView {

    /**
     * Ignores the ad and returns a blank coloured 250 dp view.
     */
    public static View render(Context context, NativeAd nativeAd) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(144, 202, 249));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (250 * context.getResources().getDisplayMetrics().density)));
        return view;
    }
}
