package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Facebook ads SDK stand-in. A load arrives on the main looper; a show of a loaded ad reports completed, then closed. */
public class RewardedVideoAd implements Ad {

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    /**
     * A shown ad always completes: completion and close arrive together on the next looper turn,
     * with nothing played.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        main.post(() -> {
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
        return true;
    }
}
