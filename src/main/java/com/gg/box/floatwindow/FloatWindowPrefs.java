/*
 * Keeps one floating-window position as x and y ints in a private preferences file that every
 * FloatWindow shares. savePosition and clearPosition write asynchronously with apply. loadPosition
 * returns {x, y}, with each value 0 when it was never saved or has been cleared.
 */
package com.gg.box.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;

public class FloatWindowPrefs {
    private static final String NAME = "FW_POINT";
    public static void savePosition(Context context, int x, int y) {
        SharedPreferences SP = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = SP.edit();
        edit.putInt("x", x).putInt("y", y).apply();
    }

    public static int[] loadPosition(Context context) {
        int[] position = new int[2];
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        position[0] = sp.getInt("x", 0);
        position[1] = sp.getInt("y", 0);
        return position;
    }

    public static void clearPosition(Context context) {
        SharedPreferences SP = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = SP.edit();
        edit.remove("x").remove("y").apply();
    }
}
