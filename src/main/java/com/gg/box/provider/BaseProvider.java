/*
 * Implements a ContentProvider over one SQLite database. The first URI path segment names the
 * table and an optional second segment picks a row by its id column. Subclasses supply the
 * database helper, the table path list and a UriMatcher, which onCreate stores in that order.
 * getType relies on match codes coming two per table in path-list order. Writes notify observers
 * of the URI, and queries register the URI for change notification.
 */
package com.gg.box.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseProvider extends ContentProvider {
    /**
     * All three are filled in by onCreate from the subclass factories; CRUD calls before then find
     * them null.
     */
    protected SQLiteOpenHelper dbHelper;
    protected String[] pathNames;
    protected UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        this.dbHelper = createDbHelper();
        this.pathNames = createPathNames();
        this.uriMatcher = createUriMatcher();
        return false;
    }

    protected abstract SQLiteOpenHelper createDbHelper();

    protected abstract String[] createPathNames();

    protected abstract UriMatcher createUriMatcher();

    @Override
    public final String getType(Uri uri) {
        // even codes match a whole table, odd codes a single row of it
        int code = uriMatcher.match(uri);
        // For a table at index 1 in pathNames, the matcher codes are 2 and 3. Code 3 is odd and 3
        // / 2 = 1, giving an item type for pathNames[1].
        if (code % 2 == 0) {
            return "vnd.android.cursor.dir/" + pathNames[code / 2];
        } else {
            return "vnd.android.cursor.item/" + pathNames[code / 2];
        }
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only delete and insert check for a missing helper; the other operations dereference it
        // directly.
        if (dbHelper == null) {
            return -1;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<String> pathParts = new ArrayList<>(uri.getPathSegments());
        // The table name is taken from the first path segment without consulting uriMatcher.
        String tableName = pathParts.remove(0);
        String id = "";
        if (!pathParts.isEmpty()) {
            id = pathParts.remove(0);
        }
        if (!TextUtils.isEmpty(id)) {
            // The id is escaped as an SQL string and put ahead of any caller selection. For
            // .../search_history/5 with "x=?" the WHERE becomes id='5' AND(x=?).
            selection = TextUtils.isEmpty(selection) ? "id=" + DatabaseUtils.sqlEscapeString(id)
                    : "id=" + DatabaseUtils.sqlEscapeString(id) + " AND(" + selection + ")";
        }
        int count = db.delete(tableName, selection, selectionArgs);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        if (dbHelper == null) {
            return null;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<String> pathParts = new ArrayList<>(uri.getPathSegments());
        String tableName = pathParts.remove(0);
        // The values are copied so the caller's object is left alone. If they are empty, the name
        // "reserve" is passed as the null-column hack so SQLite still gets a column to insert.
        long rowId = db.insert(tableName, "reserve", values != null ? new ContentValues(values) : new ContentValues());
        if (rowId < 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        // Observers are notified on the new row's URI, the table URI with the row id appended.
        Uri newUri = ContentUris.withAppendedId(uri, rowId);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(newUri, null);
        }
        return newUri;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb;
        // Only queries with selection arguments consult the cache hook. The base hook returns
        // null, so these fall through to the database.
        if (selectionArgs != null && selectionArgs.length > 0) {
            Cursor cursor = queryCachedCursor(selectionArgs);
            if (cursor != null) {
                return cursor;
            }
        }
        qb = new SQLiteQueryBuilder();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<String> pathParts = new ArrayList<>(uri.getPathSegments());
        String tableName = pathParts.remove(0);
        String id = "";
        if (!pathParts.isEmpty()) {
            id = pathParts.remove(0);
        }
        if (!TextUtils.isEmpty(id)) {
            // SQLiteQueryBuilder combines this id condition with the caller's selection using AND.
            qb.appendWhere("id=");
            qb.appendWhereEscapeString(id);
        }
        qb.setTables(tableName);
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        if (c != null && getContext().getContentResolver() != null) {
            // The cursor watches the query URI, so a later notifyChange on it, or on a descendant
            // row URI, marks the cursor's data as changed.
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return c;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<String> pathParts = new ArrayList<>(uri.getPathSegments());
        String tableName = pathParts.remove(0);
        String id = "";
        if (!pathParts.isEmpty()) {
            id = pathParts.remove(0);
        }
        if (!TextUtils.isEmpty(id)) {
            // A row id in the path replaces the caller's selection and arguments entirely instead
            // of being combined with them.
            selection = ("id=" + DatabaseUtils.sqlEscapeString(id));
            selectionArgs = null;
        }
        int count = db.update(tableName, values, selection, selectionArgs);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public final int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 0;
        // All rows go in one transaction. db.replace overwrites any row with the same primary key,
        // and a failing row returns -1 without throwing.
        db.beginTransaction();
        try {
            List<String> pathParts = new ArrayList<>(uri.getPathSegments());
            String tableName = pathParts.remove(0);
            // The returned count is values.length whether or not the transaction committed, and
            // observers are notified either way.
            result = values.length;
            for (int i = 0; i < result; ++i) {
                db.replace(tableName, null, values[i]);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return result;
    }

    /**
     * Subclasses may override this to return a prepared cursor for the given arguments; returning
     * null means run the real query.
     */
    protected Cursor queryCachedCursor(String[] selectionArgs) {
        return null;
    }


    /**
     * A missing column gives index -1, which makes getString throw; the exception is swallowed and
     * null is returned.
     */
    public static final String getString(Cursor c, String column) {
        String res = null;
        try {
            res = c.getString(c.getColumnIndex(column));
        } catch (Exception e) {
        }
        return res;
    }

    public static final int getInt(Cursor c, String column) {
        // Failures return -1 and print the stack trace, so a stored -1 reads the same as a failed
        // read.
        int res = -1;
        try {
            res = c.getInt(c.getColumnIndex(column));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static final long getLong(Cursor c, String column) {
        // Same rule as getInt, but failures are silent.
        long res = -1;
        try {
            res = c.getLong(c.getColumnIndex(column));
        } catch (Exception e) {
        }
        return res;
    }

    public static final void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
