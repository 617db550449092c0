/*
 * Inherits every method unchanged, so loading through it behaves exactly like Ad_Natives.
 */
package com.welvolix.android_app.ads;

import android.app.Activity;
import android.content.Context;

/**
 * The native ad of the choice screens and of the guide list's placeholder rows: the same ad as
 * Ad_Natives, in the screen's R.id.nativeAd or in a given container.
 */
public class Ad_NativeTwo extends Ad_Natives {

    public Ad_NativeTwo(Context context, Activity activity) {
        super(context, activity);
    }
}
