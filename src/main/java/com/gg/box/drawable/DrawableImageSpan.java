/*
 * An ImageSpan that sizes and places its drawable against the surrounding text's font metrics.
 * getSize reports the drawable's right bound as its width and, when given metrics, stretches the
 * line to fit a tall image. draw then picks a vertical offset from the line box, baseline and
 * ascent/descent band. The static helpers append one space to an Editable and cover it with the
 * span, optionally sizing the drawable to its intrinsic size first.
 */
package com.gg.box.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.style.ImageSpan;

import com.app.android.lib.byte_ui.ActivityUtils;

/**
 * 图片与文字对齐的ImageSpan，绘制的时候根据文字的大小来决定图片的位置
 */
public class DrawableImageSpan extends ImageSpan {

    //站一个占位置
    private static final String SPACE = " ";

    /**
     * Drawable read by getDrawable, and so by getSize and draw, in place of the one held by
     * ImageSpan; setDrawable and setDrawableBounds act on it.
     */
    private Drawable mDrawable;
    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Object mTag;
    private boolean expanded;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public DrawableImageSpan(Drawable drawable) {
        this(drawable, ALIGN_BASELINE);
    }

    public DrawableImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
        setDrawable(drawable);
    }

    public DrawableImageSpan setTag(Object object) {
        this.mTag = object;
        return this;
    }

    public Object getTag() {
        return this.mTag;
    }

    public DrawableImageSpan setDrawable(Drawable drawable) {
        mDrawable = drawable;
        return this;
    }

    public DrawableImageSpan setDrawableBounds(int left, int top, int right, int bottom) {
        mDrawable.setBounds(left, top, right, bottom);
        return this;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetrics fmMetrics = paint.getFontMetrics();
            float textHeight = fmMetrics.bottom - fmMetrics.top;
            float imageHeight = rect.bottom - rect.top;
            // A taller image makes the line metrics span exactly the image height, split at a
            // quarter of the text height: for a 40px image and 20px text, imageCenter is 20 and
            // textCenter 5, so ascent becomes -25 and descent 15. Otherwise the paint's own
            // metrics are rounded and copied.
            if (textHeight < rect.height()) {
                float imageCenter = imageHeight / 2;
                float textCenter = textHeight / 4;
                int centerOffset = (int) (imageCenter - textCenter + 0.5f);
                int top = (int) (imageCenter + textCenter + 0.5f);
                fm.ascent = -top;
                fm.top = fm.ascent;
                fm.descent = centerOffset;
                fm.bottom = fm.descent;
            } else {
                fm.ascent = (int) (fmMetrics.ascent + 0.5f);
                fm.top = (int) (fmMetrics.top + 0.5f);
                fm.descent = (int) (fmMetrics.descent + 0.5f);
                fm.bottom = (int) (fmMetrics.bottom + 0.5f);
            }

        }
        // Width is the right edge of the bounds, which equals the drawable width only when bounds
        // start at x 0, as appendSpanAutoSize sets them.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetrics fm = paint.getFontMetrics();
        //图片的高度
        int imgHeight = drawable.getBounds().height();
        //view高度
        int viewHeight = bottom - top;
        //baseline到drawable的顶部
        float textTop = y - top + fm.ascent;
        //升降线的高度
        float textHeight = fm.descent - fm.ascent;

        float transY;
        // The image is centred in the line box; the integer division rounds toward zero, so a 20px
        // line and a 24px image give top - 2.
        if (viewHeight <= imgHeight) {//view高度 <= 图片高度
            transY = (viewHeight - drawable.getBounds().height()) / 2 + top;
        } else if (textHeight > imgHeight) {//升降线的高度 > 图片高度
            // Both remaining branches reduce to y + ascent + (textHeight - imgHeight) / 2,
            // centring the image on the ascent-descent band; for y 30, ascent -20, descent 5 and a
            // 15px image that is 15.
            transY = top + textTop + (textHeight - imgHeight) / 2;
        } else {//升降线的高度 <= 图片高度
            transY = top + textTop + (textHeight - imgHeight) / 2;
            // A position above the line top is pulled back to it.
            if (transY < top) {
                transY = top;
            }
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return mDrawable != null ? mDrawable : super.getDrawable();
    }


    /**
     * 在可编辑文本的静态用法 代表的一个图标
     * 在一段内容最后追加图标
     *
     * @param drawable 图标
     */
    public static void appendDrawable(Editable editable, Drawable drawable) {
        appendSpanAutoSize(editable, new DrawableImageSpan(drawable), true);
    }

    /**
     * 在可编辑文本的静态用法 代表的一个图标
     * 在一段内容最后追加图标
     */
    public static void appendSpan(Editable editable, DrawableImageSpan span) {
        appendSpanAutoSize(editable, span, false);
    }

    public static void appendSpanAutoSize(Editable editable, DrawableImageSpan span, boolean autoSize) {
        if (span == null) {
            return;
        }
        // Auto sizing replaces any bounds already set with the intrinsic size at 0,0; appendSpan
        // skips this, so its drawable needs bounds set beforehand.
        if (autoSize) {
            span.mDrawable.setBounds(0, 0, span.mDrawable.getIntrinsicWidth(), span.mDrawable.getIntrinsicHeight());
        }
        int start = editable.length();
        // The space is the one character the span covers; the span is applied to exactly the range
        // start to start + 1.
        editable.append(SPACE);
        // 设置图标
        ActivityUtils.setSpan(editable, span, start, start + 1);
    }
}
