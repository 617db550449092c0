package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** StartApp SDK stand-in: a plain orange box that shows once loaded. */
public class Banner extends FrameLayout {

    public Banner(Context context) {
        this(context, 320, 50);
    }

    Banner(Context context, int widthDp, int heightDp) {
        super(context);
        setBackgroundColor(Color.rgb(255, 183, 77));
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (widthDp * density));
        setMinimumHeight((int) (heightDp * density));
        setVisibility(INVISIBLE);
    }

    /**
     * Only reveals the box; the real banner fetches an ad.
     */
    public void loadAd() {
        post(() -> setVisibility(VISIBLE));
    }
}
