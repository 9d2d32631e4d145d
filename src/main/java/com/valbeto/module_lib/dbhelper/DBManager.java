/*
 * Opens the database once in the constructor and keeps it. Each public method runs one SELECT
 * through query, which maps result columns 0, 1 and 2 to a CityEntity's province, name and
 * section.
 */
package com.valbeto.module_lib.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Provinces and cities from the local database that SQLdm opens, ordered by index letter.
 */
public class DBManager {
    private final SQLiteDatabase db;

    public DBManager(Context context) {
        db = new SQLdm().openDatabase(context);
    }

    public List<CityEntity> getAllProvince() {
        // Selects province twice so province rows fit CityEntity, with the index letter as
        // section; DISTINCT keeps one row per province and letter.
        return query("SELECT DISTINCT province, province, province_section FROM city ORDER BY province_section", new String[0]);
    }

    public List<CityEntity> getAllCities() {
        return query("SELECT province, name, section FROM city ORDER BY section", new String[0]);
    }

    public List<CityEntity> searchCity(String keyword) {
        // The keyword is bound, not spliced into the SQL, and matched anywhere in the name, so an
        // empty keyword returns every city.
        return query("SELECT province, name, section FROM city WHERE name LIKE ? ORDER BY section", new String[]{"%" + keyword + "%"});
    }

    private List<CityEntity> query(String sql, String[] args) {
        List<CityEntity> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            list.add(new CityEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }
}
