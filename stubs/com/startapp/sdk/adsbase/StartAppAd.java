package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/**
 * StartApp SDK stand-in. A load arrives on the main looper; a show of a loaded ad reports displayed,
 * then hidden (a rewarded video completes first); one of an ad not loaded is not displayed.
 */
public class StartAppAd extends Ad {

    public enum AdMode { REWARDED_VIDEO }

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        main.post(() -> {
            loaded = true;
            listener.onReceiveAd(this);
        });
    }

    /**
     * Ignores its mode and tells no listener once loaded.
     */
    public void loadAd(AdMode mode) {
        main.post(() -> loaded = true);
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * A shown ad always calls the video listener's completion, rewarded or not, and never calls
     * adClicked.
     */
    public boolean showAd(AdDisplayListener listener) {
        boolean shown = loaded;
        loaded = false;
        main.post(() -> {
            if (shown) {
                listener.adDisplayed(this);
                if (videoListener != null) {
                    videoListener.onVideoCompleted();
                }
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
        return shown;
    }
}
