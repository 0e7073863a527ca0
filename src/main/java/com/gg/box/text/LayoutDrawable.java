/*
 * Wraps a Layout with cached metrics and a drawing offset, so the text can be placed anywhere
 * without changing the caller's canvas state. The constructor reads the line count, first-line
 * width, ascent and descent once. draw saves the canvas, shifts it by the stored translation,
 * draws the layout and restores the canvas.
 */
package com.gg.box.text;

import android.graphics.Canvas;
import android.text.Layout;

public class LayoutDrawable {
    public Layout layout;

    public int lineCount;
    public float firstLineWidth;
    public float ascent;
    public float descent;

    private float translateX;
    private float translateY;

    public LayoutDrawable(Layout layout) {
        this.layout = layout;

        // A snapshot taken at construction; assigning the public layout field later does not
        // refresh these values.
        lineCount = layout.getLineCount();
        firstLineWidth = layout.getLineWidth(0);

        // Paint ascent is negative, being measured upward from the baseline, while descent is
        // positive.
        ascent = layout.getPaint().ascent();
        descent = layout.getPaint().descent();
    }

    public float ascent() {
        return ascent;
    }

    public float descent() {
        return descent;
    }

    public int getLineBottom(int line) {
        return layout.getLineBottom(line);
    }

    // Bottom of the last given line minus top of the first given line
    public int getLinesHeight(int firstLine, int lastLine) {
        return layout.getLineBottom(lastLine) - layout.getLineTop(firstLine);
    }

    public int getLineTop(int line) {
        return layout.getLineTop(line);
    }

    public LayoutDrawable setTranslateX(float x) {
        this.translateX = x;
        return this;
    }

    public LayoutDrawable setTranslateY(float y) {
        this.translateY = y;
        return this;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public void draw(Canvas canvas) {
        // Save and restore keep the translation from carrying over to whatever the caller draws
        // next.
        canvas.save();
        canvas.translate(translateX, translateY);
        layout.draw(canvas);
        canvas.restore();
    }
}
