package com.startapp.sdk.ads.banner;

import android.content.Context;

/** StartApp SDK stand-in. */
public class Mrec extends Banner {

    public Mrec(Context context) {
        super(context, 300, 250);
    }
}
