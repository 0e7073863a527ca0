package com.gg.box.text;

import android.app.Application;
import android.text.StaticLayout;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A laid-out text drawn as one piece: the height its lines span.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutDrawableTest {

    @Test
    public void linesZeroToTwoSpanTheWholeThreeLineText() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(30);
        // The explicit newlines give exactly three lines, 0 to 2.
        String text = "一\n二\n三";
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, 200).build();
        // A zero height would make the equality below hold trivially.
        assertTrue(layout.getHeight() > 0);
        assertEquals(layout.getHeight(), new LayoutDrawable(layout).getLinesHeight(0, 2));
    }
}
