/*
 * Holds a flat set of configuration values as public fields: on/off flags, counts, message texts,
 * ad unit ids, promotion link details and a list of Item guides. It has no methods, so other code
 * fills and reads the fields directly.
 */
package com.welvolix.android_app.utils;

import com.welvolix.android_app.oneRow.Item;

import java.util.ArrayList;

public class AllJsonData {

    /**
     * Boxed Boolean fields stay null until something assigns them, so unboxing one in an if test
     * before it is set throws a NullPointerException.
     */
    public Boolean app_suspended;
    public Boolean main_inter;
    public Boolean setup_inter;
    public Boolean gender_inter;
    public Boolean age_inter;
    public Boolean os_inter;
    public Boolean rate;
    public Boolean show_cpa;

    public Boolean rating_exit_popup;

    /**
     * Integer fields are also null until set, so the same unboxing rule applies to arithmetic or
     * comparisons.
     */
    public Integer clicks_to_show_inter;
    public Integer native_rate;

    public String suspended_message;
    public String suspended_title;
    public String suspended_URL;

    // APPLOVIN
    public Boolean max;
    public String applovin_interstitial_id;
    public String applovin_banner_id;
    public String applovin_native_id;
    public String applovin_rewarded_id;

    // ADS NETWORK
    public String startapp_id;

    public String Interstitial;
    public String Rewarded;
    public String Banner;
    public String Native;

    // FACEBOOK
    public String facebook_interstitial;
    public String facebook_rewarded;
    public String facebook_banner;
    public String facebook_native;

    // CPA LINK
    public String cpa_image;
    public String cpa_url;
    public String cpa_button_text;

    // GUIDE
    public ArrayList<Item> guides;
}
