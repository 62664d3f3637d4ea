/*
 * Robolectric tests for two behaviours. LineNote must rule evenly spaced lines from its first text
 * line down to the view's bottom. Two scheduled location runs must end with exactly one reminder.
 */
package com.apps.rct;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.location.*;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.apps.rct.util.LineNote;
import com.apps.rct.worker.PeriodicWorker;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void lineNoteRulesEachLineDownToTheBottom() {
        LineNote note = new LineNote(app, null);
        // A fixed 200x200 layout gives the view its full height to rule.
        note.measure(0, 0);
        note.layout(0, 0, 200, 200);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565));
        note.draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        int n = drawn.getLinePaintHistoryCount(), h = note.getLineHeight();
        // Lines are expected one pixel below the first line's baseline.
        int first = note.getLineBounds(0, null) + 1;
        // For example, with first 20 and h 17, lines at 20 through 190 give n 11: 20+10*17=190 is
        // inside, and 20+11*17=207 reaches the bottom.
        assertTrue(n > 1 && first + (n - 1) * h < 200 && first + n * h >= 200);
        for (int i = 0; i < n; i++)
            assertEquals(first + i * h, drawn.getDrawnLine(i).startY, 0);
    }

    @Test
    public void secondFixOfTheDayBringsOneReminder() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // Writes straight into the file Settings reads, setting the evening hour to 0 instead of
        // the default 20.
        app.getSharedPreferences("settings", 0).edit().putInt("evening_hour", 0).commit();
        // A bare Location reports latitude and longitude 0. That is enough, because a row is
        // stored for any non-null fix.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation("gps", new Location("gps"));
        ShadowNotificationManager notes = shadowOf(app.getSystemService(NotificationManager.class));
        // The test WorkManager runs this work at once, so each start stores one fix. The test
        // expects no reminder after the first fix and one after the second.
        PeriodicWorker.StartLocationWorker(app, 15);
        assertEquals(0, notes.size());
        PeriodicWorker.StartLocationWorker(app, 15);
        assertEquals(1, notes.size());
        assertEquals("Check your day's track", shadowOf(notes.getAllNotifications().get(0)).getContentText());
    }
}
