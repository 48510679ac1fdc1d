package com.seltarel.xyhc.utils;

import android.content.Context;

/**
 * Strings kept in the SharedPreferences file "config".
 */
public class CacheUtils {

    private static final String NAME = "config";

    /**
     * Returns "" when the key is absent.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * A null value removes the key.
     */
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
