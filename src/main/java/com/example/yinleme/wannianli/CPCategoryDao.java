/*
 * Reads calendar rows from the bundled SQLite file named by DataBaseUtil.dbName, which it opens,
 * or creates, under the app's internal databases folder when constructed. getAll maps every row of
 * one table into WnlBean objects. getData looks up a single day in another table by year, month
 * and day.
 */
package com.example.yinleme.wannianli;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class CPCategoryDao {
    /**
     * Copied from DataBaseUtil when this class loads, so both classes point at the same file name.
     */
    private static String DB_NAME = DataBaseUtil.dbName;
    private SQLiteDatabase db;
    public CPCategoryDao(Context context) {
        String DATABASE_PATH = PathUtils.getInternalAppDataPath() + "/databases/";
        String fullPath = DATABASE_PATH + "/" + DB_NAME;
        db = SQLiteDatabase.openOrCreateDatabase(fullPath, null);
    }

    public List<WnlBean> getAll(){
        List<WnlBean> list = new ArrayList<>();
        // The table name contains parentheses and is therefore quoted. Rows come back newest rowid
        // first.
        Cursor query = this.db.query("\"wnrl(2)\"",null, null, null, null, null,"rowid DESC"
        );
        // The same eight columns are copied for each row; a query with no rows leaves the cursor
        // after the last row, so the loop is skipped and an empty list is returned.
        query.moveToFirst();
        while (!query.isAfterLast()) {
            WnlBean item = new WnlBean();
            item.setWeek(query.getString(query.getColumnIndex("week")));
            item.setNongli(query.getString(query.getColumnIndex("nongli")));
            item.setYtgdz(query.getString(query.getColumnIndex("ytgdz")));
            item.setMtgdz(query.getString(query.getColumnIndex("mtgdz")));
            item.setDtgdz(query.getString(query.getColumnIndex("dtgdz")));
            item.setLeap(query.getInt(query.getColumnIndex("leap")));
            item.setYi(query.getString(query.getColumnIndex("yi")));
            item.setJi(query.getString(query.getColumnIndex("ji")));
            list.add(item);
            query.moveToNext();
        }
        query.close();
        return list;
    }

    public WnlBean getData(int year, int month,int day){
        WnlBean item = new WnlBean();
        // The numbers are turned into strings so they can be bound to the ? placeholders in the
        // selection.
        String[] args = {year+"",month+"", day+""};
        Cursor query = this.db.query("TB_WNL",null, "year=? AND month=? AND day=?", args, null, null,null
        );
        query.moveToFirst();
        // Every matching row writes into the same bean, so when several rows match, the last one's
        // values win; with no match, an unfilled WnlBean is returned rather than null.
        while (!query.isAfterLast()) {

            item.setWeek(query.getString(query.getColumnIndex("week")));
            item.setNongli(query.getString(query.getColumnIndex("nongli")));
            item.setYtgdz(query.getString(query.getColumnIndex("ytgdz")));
            item.setMtgdz(query.getString(query.getColumnIndex("mtgdz")));
            item.setDtgdz(query.getString(query.getColumnIndex("dtgdz")));
            item.setLeap(query.getInt(query.getColumnIndex("leap")));
            item.setYi(query.getString(query.getColumnIndex("yi")));
            item.setJi(query.getString(query.getColumnIndex("ji")));
            query.moveToNext();
        }
        query.close();
        return item;
    }
}
