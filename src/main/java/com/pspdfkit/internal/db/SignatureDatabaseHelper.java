package com.pspdfkit.internal.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

/**
 * Internal helper class for database operations.
 */
public class SignatureDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Schema version 1 is passed to the base helper; raising it requires a migration in onUpgrade.
     */
    public SignatureDatabaseHelper(@NonNull final Context context, @NonNull final String dbPath) {
        super(context, dbPath, null, 1);
    }

    /**
     * Runs only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Create our signature table.
        database.execSQL("CREATE TABLE signatures(_id INTEGER PRIMARY KEY,signature_json TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only schema version 1 exists, so there is nothing to migrate.
    }

    /**
     * Removes the whole database file named by getDatabaseName, not just the table contents.
     */
    public void deleteDatabase(@NonNull final Context context) {
        context.deleteDatabase(getDatabaseName());
    }
}
