/*
 * Locates the bundled calendar database: the constructor sets the shared databases folder path,
 * and checkDataBase reports whether the named file can be opened there.
 */
package com.example.yinleme.wannianli;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.blankj.utilcode.util.PathUtils;

import java.io.IOException;

public class DataBaseUtil {
    public static String dbName="wnl.db";
    private Context context;
    private static String DATABASE_PATH ;
    public DataBaseUtil(Context context) {
        this.context = context;
        context.getPackageName();

        // The path is static, so each new instance overwrites it for every other instance.
        DATABASE_PATH = PathUtils.getInternalAppDataPath() + "/databases/";
    }

    /**
     * 检查数据库是否存在
     *
     * @return 有库：true|无库：false
     */
    public boolean checkDataBase() {
        SQLiteDatabase db = null;
        try {
            String databaseFilename = DATABASE_PATH + dbName;
            // Opening read-only means a missing file throws instead of being created; that
            // exception is swallowed and leaves db null.
            db = SQLiteDatabase.openDatabase(databaseFilename, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }
        if (db != null) {
            db.close();
        }
        // The connection is closed before the result is returned; only the fact that the open
        // succeeded is kept.
        return db == null ? false : true;
    }

    public void copyDataBase() throws IOException {
    }

}
