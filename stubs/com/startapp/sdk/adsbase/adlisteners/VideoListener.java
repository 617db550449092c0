package com.startapp.sdk.adsbase.adlisteners;

/** StartApp SDK stand-in. */
public interface VideoListener {
    void onVideoCompleted();
}
