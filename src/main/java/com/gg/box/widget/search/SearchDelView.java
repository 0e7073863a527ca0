/*
 * A text view that clears the stored game search history when it is clicked, then shows a short
 * confirmation toast.
 */
package com.gg.box.widget.search;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.android.lib.byte_ui.ActivityUtils;
import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.history.dao.HistoryDao;
import com.gg.gamebox.R;

public class SearchDelView extends AppCompatTextView {

    private ValueAnimator fadeAnimator;
    private int mLeft;
    private boolean hasDelAnimation;
    private boolean historyPending;
    private int fadeOffset;

    public SearchDelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The handler is installed in the constructor, so a later setOnClickListener call replaces
        // the clearing behaviour.
        setOnClickListener(v -> onDelClick(v));
    }

    private void onDelClick(View v) {
        // The activity is resolved from this view's context and passed to the history store for
        // clearing.
        HistoryDao.clearGameHistory(ActivityUtils.getActivity(getContext()));
        historyPending = false;
        ToastManager.getInstance().showShort(R.string.toast_search_history_del);
    }
}
