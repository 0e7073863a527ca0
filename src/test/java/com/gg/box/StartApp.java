/*
 * Launches the app through AppHost and lets it run. It then prints the activity and fragment it
 * ended on and the visible texts, and renders the decor view as a fixed 480 × 800 PNG.
 */
package com.gg.box;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): mvn -B -q test -Dtest=StartApp. Robolectric creates GGApp from the
 * manifest; the app is launched from its MAIN/LAUNCHER intent and runs for a few seconds; the
 * screen it reaches is printed and drawn to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        // Reads the start.ms system property and falls back to 3000. run rounds the time up to
        // whole 100 ms steps.
        Activity activity = host.run(Long.getLong("start.ms", 3000));
        System.out.println("activity: " + activity.getClass().getName());
        // host.fragment() must find a fragment in layout_frame, otherwise this line throws
        // NullPointerException.
        System.out.println("fragment: " + host.fragment().getClass().getName());
        System.out.println("texts: " + host.texts());
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The view is measured and laid out at exactly the bitmap size so the drawing fills it
        // whatever size the window had. NATIVE graphics mode is what makes the canvas hold real
        // pixels.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        view.draw(new Canvas(bitmap));
        // The target directory must already exist, otherwise opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }
}
