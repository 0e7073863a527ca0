/*
 * Reads and writes search history through the app's content provider, filtering by a search type
 * string; the game helpers fix that type to "game". Queries return raw cursors that callers read
 * with getContent. Observers registered here are notified by the provider after each change.
 */
package com.gg.box.history.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.gg.box.history.contract.HistoryContract;
import com.gg.box.provider.DBProvider;

public class HistoryDao {
    public static final String GAME_TYPE = "game";

    public static Cursor queryGameHistory(Context context) {
        return queryHistory(context, GAME_TYPE);
    }

    /**
     * Rows come newest first by time. The caller owns the returned cursor and must close it; the
     * resolver can return null.
     */
    public static Cursor queryHistory(Context context, String type) {
        Uri uri = HistoryContract.URI;
        ContentResolver resolver = context.getContentResolver();
        String selection = "search_type = ? ";
        String[] selectionArgs = new String[]{type};
        String sortOrder = HistoryContract.COLUMN_TIME + " desc";
        return resolver.query(uri, null, selection, selectionArgs, sortOrder);
    }

    /**
     * Matches on content alone, so the text is removed whatever its type. Exceptions are printed
     * and not rethrown.
     */
    public static void deleteHistory(Context context, String content) {
        try {
            context.getContentResolver().delete(HistoryContract.URI
                    , HistoryContract.COLUMN_CONTENT + "=?", new String[]{content});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearGameHistory(Context context) {
        clearHistory(context, GAME_TYPE);
    }

    /**
     * Removes every row of the given type. Failures are only printed.
     */
    public static void clearHistory(Context context, String type) {
        try {
            context.getContentResolver().delete(HistoryContract.URI
                    , HistoryContract.COLUMN_SEARCH_TYPE + "=?", new String[]{type});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through bulkInsert, which uses replace, so repeating a search overwrites the existing
     * row with the new time and type instead of failing on the primary key. Unlike the deletes,
     * errors here are not caught.
     */
    public static void insertHistory(Context context, String content, String type) {
        ContentValues values = new ContentValues();
        values.put(HistoryContract.COLUMN_CONTENT, content);
        values.put(HistoryContract.COLUMN_SEARCH_TYPE, type);
        values.put(HistoryContract.COLUMN_TIME, System.currentTimeMillis());
        context.getContentResolver().bulkInsert(HistoryContract.URI, new ContentValues[]{values});
    }


    /**
     * Returns null when the column is missing or the read fails.
     */
    public static final String getContent(Cursor c) {
        return DBProvider.getString(c, HistoryContract.COLUMN_CONTENT);
    }


    /**
     * Descendant notification is on, so changes reported on a row URI under the table also reach
     * the observer.
     */
    public static void registerObserver(ContentResolver resolver, ContentObserver observer) {
        resolver.registerContentObserver(HistoryContract.URI, true, observer);
    }
}
