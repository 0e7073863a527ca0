/*
 * Switches a frame between three states: a loading image, a notice with a fail or empty icon and
 * text, or neither. Both child views are looked up by id after inflation, so every show method
 * needs the layout inflated with those two children. A tap on the notice calls the registered
 * Reloadable, and among the show methods only showFail leaves the notice clickable, so retries
 * come from the failure state.
 */
package com.gg.box.widget.loading;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.box.listener.common.Reloadable;
import com.gg.gamebox.R;

public class LoadingLayout extends FrameLayout {

    private Reloadable loadingListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadingLayoutListener(Reloadable layoutListener) {
        loadingListener = layoutListener;
    }

    protected TextView noticeView = null;
    protected ImageView loadingImage = null;
    /**
     * Default texts are read from resources when the view is constructed and are used when a show
     * call gets null or empty text.
     */
    private CharSequence failText = getResources().getString(R.string.data_fail);
    private CharSequence noneText = getResources().getString(R.string.data_none);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingImage = findViewById(R.id.layout_loading_gif);
        noticeView = findViewById(R.id.layout_loading_notice);
        // Setting the listener also makes the notice clickable until the first show call decides
        // it.
        noticeView.setOnClickListener(this::onNoticeClick);
    }

    private void onNoticeClick(View view) {
        if (loadingListener != null) {
            loadingListener.reload();
        }
    }


    public void showFail(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            text = failText;
        }
        loadingImage.setVisibility(View.INVISIBLE);
        noticeView.setVisibility(View.VISIBLE);
        noticeView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_loading_fail, 0, 0);
        noticeView.setText(text);
        noticeView.setClickable(true);
    }

    public void showLoading() {
        loadingImage.setVisibility(View.VISIBLE);
        noticeView.setVisibility(View.INVISIBLE);
        noticeView.setClickable(false);
    }

    public void showNone(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            text = noneText;
        }
        loadingImage.setVisibility(View.INVISIBLE);
        noticeView.setVisibility(View.VISIBLE);
        noticeView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_loading_none, 0, 0);
        noticeView.setText(text);
        noticeView.setClickable(false);
    }

    public void hideAll() {
        loadingImage.setVisibility(View.INVISIBLE);
        noticeView.setVisibility(View.INVISIBLE);
        noticeView.setClickable(false);
    }
}
