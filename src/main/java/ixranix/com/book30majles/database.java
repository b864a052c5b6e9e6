/*
 * Owns the SQLite file book30majles.db. onCreate builds the app_contents table and fills it with
 * the sample rows, and the other methods read poems and flip the fav mark. Callers pick a mode
 * with useable() or writable(), call open() before any query and close() when done; every query
 * uses the handle that open() stores.
 */
package ixranix.com.book30majles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ixranix.com.book30majles.Model.Poems;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own database: the poems of app_contents, each with its favourite mark (fav).
 */
public class database extends SQLiteOpenHelper {

    // title, body with \n marks, sabk, poet, state ("8": locked in the free version)
    private static final String[][] SAMPLE_ROWS = {
            {"دانایی", "توانا بود هر که دانا بود\\nز دانش دل پیر برنا بود", "خراسانی", "فردوسی", "0"},
            {"متن نمونه", "این یک متن ساده است\\nبا دو خط", "", "ناشناس", "0"},
            {"بنی آدم", "بنی آدم اعضای یکدیگرند\\nکه در آفرینش ز یک گوهرند", "عراقی", "سعدی", "0"},
            {"ساقی", "الا یا ایها الساقی\\nادر کاسا و ناولها", "عراقی", "حافظ", "8"},
    };

    /**
     * Null until open(), and every query method uses it, so calling one before open() fails.
     */
    private SQLiteDatabase mydb;
    private boolean write;

    public database(Context context) {
        // Version 1: onCreate runs only when the file does not yet exist, so the sample rows are
        // inserted just once.
        super(context, "book30majles.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id INTEGER PRIMARY KEY takes the row id, so the sample rows get ids 1 to 4 in array
        // order.
        db.execSQL("CREATE TABLE app_contents (id INTEGER PRIMARY KEY, title TEXT NOT NULL, body TEXT NOT NULL,"
                + " sabk TEXT NOT NULL, poet TEXT NOT NULL, state TEXT NOT NULL, fav INTEGER NOT NULL DEFAULT 0)");
        for (String[] row : SAMPLE_ROWS) {
            db.execSQL("INSERT INTO app_contents (title, body, sabk, poet, state) VALUES (?, ?, ?, ?, ?)", row);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void useable() {
        write = false;
    }

    public void writable() {
        write = true;
    }

    public void open() {
        // If neither mode method was called, write is false and the handle is read-only.
        mydb = write ? getWritableDatabase() : getReadableDatabase();
    }

    public boolean check_fav_content(String id) {
        Cursor cursor = mydb.rawQuery("SELECT id FROM app_contents WHERE id = ? AND fav = 1", new String[]{id});
        boolean fav = cursor.moveToFirst();
        cursor.close();
        return fav;
    }

    // The count of rows changed: 0 when the mark was already so.
    public int add_fav(String id) {
        return set_fav(id, 1);
    }

    public int del_fav(String id) {
        return set_fav(id, 0);
    }

    private int set_fav(String id, int fav) {
        ContentValues values = new ContentValues();
        values.put("fav", fav);
        // The fav <> ? condition skips rows already marked that way: add_fav("2") on a fresh row
        // returns 1, a second call returns 0, and an unknown id also returns 0.
        return mydb.update("app_contents", values, "id = ? AND fav <> ?", new String[]{id, String.valueOf(fav)});
    }

    // "" when there is no such row.
    public String namayesh_by_id(String id, int column, String table) {
        // table is joined into the SQL text. column indexes the SELECT * order id, title, body,
        // sabk, poet, state, fav, so column 2 is the body.
        Cursor cursor = mydb.rawQuery("SELECT * FROM " + table + " WHERE id = ?", new String[]{id});
        String value = cursor.moveToFirst() ? cursor.getString(column) : "";
        cursor.close();
        return value;
    }

    public List<Poems> namayesh_poems() {
        List<Poems> poems = new ArrayList<>();
        Cursor cursor = mydb.rawQuery("SELECT id, title, poet, sabk, state FROM app_contents ORDER BY id", null);
        // The cursor starts before the first row, so moveToNext visits each row in id order; an
        // empty table gives an empty list.
        while (cursor.moveToNext()) {
            poems.add(new Poems(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return poems;
    }
}
