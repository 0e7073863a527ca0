/*
 * Holds ten digit drawables loaded once from the application's resources. Index n of
 * numberDrawables is the icon for digit n. The static array is filled during class initialization
 * through GGApp.instance, so the application object must exist before the class is first touched.
 */
package com.gg.box.helper;

import android.graphics.drawable.Drawable;

import com.gg.box.application.GGApp;
import com.gg.gamebox.R;

public class NumberIconCache {


    public static final NumberIconCache instance = new NumberIconCache();

    /**
     * Index equals digit, so numberDrawables[7] is icon_num_7. Each entry is a single Drawable
     * object shared by every user of that index.
     */
    public static Drawable[] numberDrawables = new Drawable[]{
            GGApp.instance.getResources().getDrawable(R.drawable.icon_num_0),
            GGApp.instance.getResources().getDrawable(R.drawable.icon_num_1),
            GGApp.instance.getResources().getDrawable(R.drawable.icon_num_2),
            GGApp.instance.getResources().getDrawable(R.drawable.icon_num_3),
            GGApp.instance.getResources().getDrawable(R.drawable.icon_num_4),
            GGApp.instance.getResources().getDrawable(R.drawable.icon_num_5),
            GGApp.instance.getResources().getDrawable(R.drawable.icon_num_6),
            GGApp.instance.getResources().getDrawable(R.drawable.icon_num_7),
            GGApp.instance.getResources().getDrawable(R.drawable.icon_num_8),
            GGApp.instance.getResources().getDrawable(R.drawable.icon_num_9),
    };

    private NumberIconCache() {
    }

}
