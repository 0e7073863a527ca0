/*
 * Binds BaseProvider to the app database and its table list, registering a table URI and a
 * numbered row URI on the build's provider authority for each table.
 */
package com.gg.box.provider;

import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;

import com.gg.box.BuildConfig;

public class DBProvider extends BaseProvider {

    /**
     * Static, so the matcher is shared across instances and must be filled before super.onCreate
     * stores it.
     */
    private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        // Codes are given two per table, even for the table and odd for a row. search_history at
        // index 0 gets 0 and 1, the scheme getType decodes.
        int code = 0;
        for (String path : DatabaseHelper.TABLE_PATHS) {
            URI_MATCHER.addURI(BuildConfig.PROVIDER_AUTHORITY, path, code++);
            URI_MATCHER.addURI(BuildConfig.PROVIDER_AUTHORITY, path + "/#", code++);
        }
        return super.onCreate();
    }

    @Override
    protected final SQLiteOpenHelper createDbHelper() {
        return new DatabaseHelper(getContext());
    }

    @Override
    protected final String[] createPathNames() {
        return DatabaseHelper.TABLE_PATHS;
    }

    @Override
    public final UriMatcher createUriMatcher() {
        return URI_MATCHER;
    }
}
