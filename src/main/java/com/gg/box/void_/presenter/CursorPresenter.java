/*
 * Shows the game history cursor from HistoryDao and keeps it current. onLoadData queries and
 * displays the cursor and registers a content observer whose onChange requeries it and hands it to
 * the view again. onDestroy closes the cursor and unregisters the observer, so it expects
 * onLoadData to have run first.
 */
package com.gg.box.void_.presenter;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.gg.box.history.dao.HistoryDao;
import com.gg.box.callback.search.CursorView;
import com.gg.box.presenter.base.TitleBarPresenter;

public class CursorPresenter extends TitleBarPresenter<CursorView> {

    private CursorChangeObserver observer;

    private Cursor mCursor;

    private ContentResolver resolver;

    @Override
    public void onLoadData(){
        super.onLoadData();
        mCursor = HistoryDao.queryGameHistory(activity);
        view.showCursor(mCursor);
        // Passing mHandler makes onChange run on that handler's thread instead of a binder thread.
        observer = new CursorChangeObserver(mHandler);
        resolver = activity.getContentResolver();
        HistoryDao.registerObserver(resolver, observer);
    }

    public boolean hasData(){
        return mCursor != null && mCursor.getCount() > 0;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        mCursor.close();
        resolver.unregisterContentObserver(observer);
    }

    private class CursorChangeObserver extends ContentObserver {
        public CursorChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            mCursor.requery();
            view.showCursor(mCursor);
        }
    }


}
