/*
 * Stores timestamped latitude/longitude fixes in one SQLite table. The open handle is static and
 * shared by every instance, so Initialize must run once in the process before any other call.
 */
package com.apps.rct.db;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class LocDB {

    // Kept open while the process lives.
    private static SQLiteDatabase sDb;

    public void Initialize(Context context, boolean readOnly) {
        // Later calls reuse the existing handle, so repeated Initialize calls are cheap and never
        // reopen the file.
        if (sDb == null) {
            sDb = context.openOrCreateDatabase("loc.db", Context.MODE_PRIVATE, null);
            sDb.execSQL("CREATE TABLE IF NOT EXISTS items (time INTEGER, lat REAL, lon REAL)");
        }
    }

    public void AddItem(long millis, double lat, double lon) {
        sDb.execSQL("INSERT INTO items VALUES (?, ?, ?)", new Object[]{millis, lat, lon});
    }

    public int GetNumItemsOnDate(long millis, Context context) {
        // Stored times are milliseconds, so both sides are divided by 1000 before date() compares
        // their local calendar days.
        return (int) DatabaseUtils.queryNumEntries(sDb, "items",
                "date(time / 1000, 'unixepoch', 'localtime') = date(? / 1000, 'unixepoch', 'localtime')",
                new String[]{"" + millis});
    }
}
