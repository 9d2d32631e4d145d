/*
 * Fills both tables in one transaction and then sets the version to 1, so later opens skip the
 * fill. If anything fails, the transaction is rolled back, the version stays 0 and the next open
 * tries again.
 */
package com.valbeto.module_lib.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the app's local database of schools and cities. On first use it fills each table from its
 * text asset (assets/school.txt, assets/city.txt: one row a line, values split by spaces).
 */
public class SQLdm {

    public SQLiteDatabase openDatabase(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("dbhelper.db", Context.MODE_PRIVATE, null);
        if (db.getVersion() == 0) {
            db.beginTransaction();
            try {
                fill(context, db, "school", "id INTEGER, name TEXT");
                fill(context, db, "city", "province_section TEXT, province TEXT, section TEXT, name TEXT");
                db.setVersion(1);
                db.setTransactionSuccessful();
            } catch (IOException e) {
                // Rethrown unchecked; the endTransaction in the finally block then rolls back,
                // because setTransactionSuccessful was not reached.
                throw new IllegalStateException(e);
            } finally {
                db.endTransaction();
            }
        }
        return db;
    }

    private void fill(Context context, SQLiteDatabase db, String table, String columns) throws IOException {
        db.execSQL("CREATE TABLE " + table + "(" + columns + ")");
        // Each comma-separated column definition becomes one placeholder, so "id INTEGER, name
        // TEXT" gives "VALUES(?,?)".
        String insert = "INSERT INTO " + table + " VALUES(" + columns.replaceAll("[^,]+", "?") + ")";
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(table + ".txt"), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Values are split on each single space, so a value containing a space becomes two
                // values.
                db.execSQL(insert, line.split(" "));
            }
        }
    }
}
