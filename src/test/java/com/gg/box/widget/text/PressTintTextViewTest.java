/*
 * Checks that PressTintTextView draws its text at half alpha while pressed and at its set colour
 * after release, reading the colour back from the view's paint after each draw.
 */
package com.gg.box.widget.text;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PressTintTextViewTest {

    @Test
    public void pressedTextIsDrawnAtHalfAlphaAndAtFullColourAfterRelease() {
        PressTintTextView view = new PressTintTextView(RuntimeEnvironment.getApplication(), null);
        view.setText("Play");
        view.setTextColor(0xFF336699);
        // A laid-out size lets the view draw and keeps the touch point (5, 5) inside it.
        view.layout(0, 0, 200, 50);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888));

        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.draw(canvas);
        // Alpha byte 0x80, about half of 0xFF, with the red, green and blue of 0xFF336699
        // unchanged, read after draw so it is the colour the draw used.
        assertEquals(0x80336699, view.getPaint().getColor());

        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        view.draw(canvas);
        assertEquals(0xFF336699, view.getPaint().getColor());
    }
}
