/*
 * Opens the app's SQLite database, named after the package, and creates each listed table.
 * TABLE_PATHS and CREATE_STATEMENTS are kept as parallel lists of tables.
 */
package com.gg.box.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gg.box.history.contract.HistoryContract;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time the database opens.
     */
    private static final int DATABASE_VERSION = 2019031412;

    /**
     * The order sets the matcher codes: the table at index i gets codes 2i and 2i+1.
     */
    public final static String[] TABLE_PATHS = new String[]{
            HistoryContract.TABLE_NAME,
    };

    public final static String[] CREATE_STATEMENTS = new String[]{
            HistoryContract.CREATE_TABLE_SQL,
    };

    public DatabaseHelper(Context context) {
        // The file name is the package name plus ".db", with the default cursor factory.
        super(context, context.getPackageName() + ".db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : CREATE_STATEMENTS) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reruns the create statements. Because they use "if not exists", new tables are added
        // while existing tables and their data stay as they were.
        onCreate(db);
    }

}
