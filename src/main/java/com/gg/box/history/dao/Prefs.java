/*
 * Every method is a no-op: reads return null or 0, and writes discard their values.
 */
package com.gg.box.history.dao;

public class Prefs {


    public static String getString(String key) {
        return null;
    }

    public static void putString(String key, String value) {

    }

    public static void putLong(String key, long value) {

    }

    public static long getLong(String key) {
        return 0;
    }
}
