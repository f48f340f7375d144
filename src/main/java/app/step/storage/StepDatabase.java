/*
 * Keeps one process-wide SQLite helper for the daily step table and offers read, raw-write and
 * insert-or-replace calls on it. getInstance builds the single instance from the application
 * context, and the constructor opens a writable database. If that open fails, database stays null
 * and every later call quietly does nothing, with queryData returning null. The two time fields
 * record only when the most recent insert and query ran.
 */
package app.step.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.Arrays;

public final class StepDatabase {

    /**
     * Volatile so double-checked locking in getInstance never hands out a half-built instance.
     */
    public volatile static StepDatabase instance = null;
    public SQLiteDatabase database;
    public long lastUpdateTime;
    public long lastQueryTime;
    public DatabaseOpenHelper dbHelper;
    /**
     * Errors are printed and swallowed, leaving dbHelper or database null, which the other methods
     * treat as unavailable.
     */
    public StepDatabase(Context context) {
        try {
            if (this.dbHelper == null) {
                this.dbHelper = new DatabaseOpenHelper(context);
            }

            if (this.database == null) {
                SQLiteOpenHelper helper = this.dbHelper;
                this.database = helper.getWritableDatabase();
            }
        } catch (Exception e) {
           e.printStackTrace();
        }

    }

    /**
     * The null check is repeated inside the lock, so two racing threads build only one instance;
     * the application context keeps the singleton from holding an Activity.
     */
    public static StepDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (StepDatabase.class) {
                if (instance == null) {
                    instance = new StepDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    /**
     * Returns null when the database never opened, when the readable handle is closed, or when the
     * query throws; any cursor returned belongs to the caller, who must close it.
     */
    public final Cursor queryData(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having,
                                  String orderBy) throws Exception {
        try {
            Cursor cursor = null;
            if (this.dbHelper != null && this.database != null) {
                System.currentTimeMillis();
                // Debug message; it is built but not logged.
                String message = "queryData##columns:" + Arrays.deepToString(columns) + " selection:" + selection
                        + " selectionArgs:" + Arrays.deepToString(selectionArgs);
                this.lastQueryTime = System.currentTimeMillis();
                SQLiteOpenHelper helper = this.dbHelper;
                SQLiteDatabase readDb = helper.getReadableDatabase();
                if (readDb.isOpen()) {
                    // Distinct is true, so identical rows come back once.
                    cursor = readDb.queryWithFactory((SQLiteDatabase.CursorFactory) null, true, table, columns, selection, selectionArgs, (String) null, (String) null, (String) null, (String) null);
                }
            }
            return cursor;
        } catch (Exception e) {
            String message = "queryData error:" + e;
            Log.e("leftsdk.LeDatabaseHelper ", message);

             e.printStackTrace();
        }

        return null;
    }



    /**
     * Runs one compiled statement and binds each argument as a string. If the handle was closed it
     * is reopened first, and failures are printed rather than thrown.
     */
    public final void executeSql(String sql, String[] bindArgs) {
        if (this.dbHelper != null && this.database != null) {
            SQLiteDatabase db = this.database;
            if (!db.isOpen()) {
                SQLiteOpenHelper helper = this.dbHelper;
                this.database = helper.getWritableDatabase();
            }

            SQLiteDatabase writeDb = this.database;
            if (writeDb.isOpen()) {
                SQLiteStatement statement = null;

                try {
                    SQLiteDatabase currentDb = this.database;
                    statement = currentDb.compileStatement(sql);
                    if (statement != null) {
                        int index = 1;

                        // SQLite bind positions start at 1, so {"a","b"} binds "a" to position 1
                        // and "b" to position 2; a null array throws here and is caught below.
                        for (int count = bindArgs.length; index <= count; ++index) {
                            statement.bindString(index, bindArgs[index - 1]);
                        }

                        statement.execute();
                    }

                    // Clearing and closing releases the compiled statement; the catch block
                    // repeats this so a failed run also frees it.
                    if (statement != null) {

                        statement.clearBindings();

                        statement.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (statement != null) {
                        statement.clearBindings();
                        statement.close();
                    }
                }

            }
        }

    }

    /**
     * Inserts one row; a row with the same start_of_day (UNIQUE) is replaced, so each day keeps one row.
     */
    public final void insertExecuteSql(String table, ContentValues values) {
        // Does nothing when the database never opened; the timestamp is set before the insert
        // runs.
        if (this.dbHelper != null && this.database != null) {
            this.lastUpdateTime = System.currentTimeMillis();
            this.database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Inner class tied to the enclosing instance; it names the database file and sets schema
     * version 1.
     */
    public final class DatabaseOpenHelper extends SQLiteOpenHelper {
        public DatabaseOpenHelper(Context context) {
            super(context, "ldl_step.db", (SQLiteDatabase.CursorFactory) null, 1);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Upgrading drops the table and recreates it, so every stored day is lost.
            if (newVersion > oldVersion) {


                // Debug message; it is built but not logged.
                String message = "onUpgrade oldVersion:" + oldVersion + " newVersion:" + newVersion;
                db.execSQL("DROP TABLE IF EXISTS daily_step_info");
                this.onCreate(db);
            }

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The UNIQUE start_of_day column makes insertExecuteSql's CONFLICT_REPLACE overwrite
            // that day's earlier row.
            db.execSQL("CREATE TABLE daily_step_info (_id Integer primary key, total_steps integer, last_timestamp text, time_zone integer, start_of_day text UNIQUE);");
        }
    }
}
