/*
 * Thin static wrappers over SharedPreferences that open the named file in private mode on every
 * call. Writes go through apply, so they reach memory at once and disk later.
 */
package com.calberel.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences access by file name and key; the calls without a file name use "app".
 */
public class Preference {
    private static final String DEFAULT_FILE = "app";

    private static SharedPreferences of(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String name, String key, int defValue) {
        return of(context, name).getInt(key, defValue);
    }

    public static void putInt(Context context, String name, String key, int value) {
        of(context, name).edit().putInt(key, value).apply();
    }

    /**
     * Shortcut for the "app" file. Config reads and writes through the four-argument form with its
     * own file name instead.
     */
    public static String getString(Context context, String key, String defValue) {
        return getString(context, DEFAULT_FILE, key, defValue);
    }

    public static String getString(Context context, String name, String key, String defValue) {
        return of(context, name).getString(key, defValue);
    }

    public static void putString(Context context, String name, String key, String value) {
        of(context, name).edit().putString(key, value).apply();
    }
}
