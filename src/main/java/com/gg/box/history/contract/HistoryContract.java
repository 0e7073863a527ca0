/*
 * Names the search history table, its columns, its content URI and its CREATE statement, shared by
 * the DAO and the database helper.
 */
package com.gg.box.history.contract;

import android.content.ContentResolver;
import android.net.Uri;

import com.gg.box.BuildConfig;

public class HistoryContract {
    public static final String TABLE_NAME = "search_history";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_SEARCH_TYPE = "search_type";

    /**
     * Resolves to a content URI on the provider authority with the table name as its only path
     * segment, which BaseProvider reads as the table.
     */
    public static Uri URI = new Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(BuildConfig.PROVIDER_AUTHORITY)
            .appendPath(TABLE_NAME)
            .build();

    /**
     * Content is the primary key, so each search text has at most one row. Inserts through
     * bulkInsert replace that row, refreshing its time.
     */
    public final static String CREATE_TABLE_SQL = String.format("create table if not exists %s (" +
                    "content text primary key," +
                    "time bigint," +
                    "search_type text)",
            TABLE_NAME);

}
