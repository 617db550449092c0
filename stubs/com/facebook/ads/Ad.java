package com.facebook.ads;

/** Facebook ads SDK stand-in. */
public interface Ad {
}
