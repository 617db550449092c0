/*
 * Stores small flags and strings in one private SharedPreferences file, opened through the
 * application context. Lock flags keyed by int default to locked, string reads fall back to "00",
 * and the rated flag uses a key taken from string resources. Every write uses apply(), so a read
 * made straight afterwards already sees the new value in memory.
 */
package com.welvolix.android_app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvolix.android_app.R;

public class SP {
    /**
     * Changing this name points to a new, empty file and loses all stored values.
     */
    private static final String filename = "new tips as guide v3 shared data eee";
    private final SharedPreferences preferences;

    public SP(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public void setLocked(int key, boolean locked) {
        SharedPreferences.Editor editor = preferences.edit();
        // key + "" stores key 3 under "3", the same text that getLocked reads back.
        editor.putBoolean(key + "", locked);
        editor.apply();
    }

    public void setString(String key, String text) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, text);
        editor.apply();
    }

    public String getString(String key) {
        // A key that was never set returns "00".
        return preferences.getString(key, "00");
    }

    public boolean getLocked(int key) {
        // An unset key returns true, so an item stays locked until setLocked(key, false) has been
        // called.
        return preferences.getBoolean(key + "", true);
    }

    public void setIsRated(boolean rated, Context context) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(context.getString(R.string.saved_is_rated_key), rated);
        editor.apply();
    }

    public boolean getIsRated(Context context) {
        // Returns false until setIsRated(true, ...) has been stored.
        return preferences.getBoolean(context.getString(R.string.saved_is_rated_key), false);
    }

    public boolean getBoolean(String key, boolean defaultValue, Context context) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value, Context context) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
