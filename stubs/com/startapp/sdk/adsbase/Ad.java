package com.startapp.sdk.adsbase;

/** StartApp SDK stand-in. */
public class Ad {
}
