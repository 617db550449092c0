package com.facebook.ads;

/** Facebook ads SDK stand-in. */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
