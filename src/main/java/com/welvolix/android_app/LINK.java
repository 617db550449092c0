/*
 * Static fields read by every ad class and screen; the tests overwrite both before starting a
 * screen.
 */
package com.welvolix.android_app;

import com.welvolix.android_app.utils.AllJsonData;

/**
 * What every screen shares: the config that Splash loads, and the address it loads it from.
 */
public class LINK {

    public static String configUrl = "https://drive.google.com/uc?export=download&id=YOUR_FILE_ID";

    public static AllJsonData allJsonData;
}
