package com.facebook.ads;

/** Facebook ads SDK stand-in. */
public class AdSize {

    /**
     * Only the 50 dp banner size exists here.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
