package com.app.android.lib.byte_ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.app.android.lib.application.LibApplication;

public class ActivityUtils {

    /**
     * The activity a context wraps, or the context itself when it wraps none.
     */
    public static Context getActivity(Context context) {
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) return c;
        }
        return context;
    }

    public static Context getActivityContext(Context context) {
        return getActivity(context);
    }

    /**
     * The activity while it is alive, else the application (an image load must not start on a
     * destroyed activity).
     */
    public static Context getSafeContext(Context context) {
        Context activity = getActivity(context);
        return isActivityFinished(activity) ? activity.getApplicationContext() : activity;
    }

    public static boolean isActivityFinished(Context context) {
        Context c = getActivity(context);
        return c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed());
    }

    public static boolean isFinishingActivity(Context context) {
        return isActivityFinished(context);
    }

    public static boolean isActivityValid(Context context) {
        return !isActivityFinished(context);
    }

    public static void setSpan(Spannable text, Object span, int start, int end) {
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Appends the text in the colour of the resource colorRes.
     */
    public static void appendColored(SpannableStringBuilder builder, Object text, int colorRes) {
        int start = builder.length();
        builder.append(String.valueOf(text));
        setSpan(builder, new ForegroundColorSpan(LibApplication.sInstance.getResources().getColor(colorRes)), start, builder.length());
    }

    public static void appendColorText(SpannableStringBuilder builder, Object text, int colorRes) {
        appendColored(builder, text, colorRes);
    }
}
