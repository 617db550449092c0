package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** Facebook ads SDK stand-in: a banner, a plain blue box that shows once loaded. */
public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.rgb(144, 202, 249));
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (320 * density));
        setMinimumHeight((int) (adSize.heightDp * density));
        setVisibility(INVISIBLE);
    }

    /**
     * Only reveals the box; the real view fetches an ad and tells its listener.
     */
    public void loadAd() {
        post(() -> setVisibility(VISIBLE));
    }
}
