package com.gg.box.history.dao;

/**
 * Reads always return null or 0, and writes keep nothing.
 */
public class Prefs {


    public static String getString(String keyHistory) {
        return null;
    }

    public static void putString(String keyHistory, String mKeyword) {

    }

    public static void putLong(String key, long date) {

    }

    public static long getLong(String key) {
        return 0;
    }
}
