/*
 * Runs as background work that, each period, stores the device's last GPS fix through LocDB when
 * one is known. It then hands off to EverydayWorker for the daily reminder check.
 * StartLocationWorker schedules it.
 */
package com.apps.rct.worker;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.apps.rct.db.LocDB;

import java.util.concurrent.TimeUnit;

public class PeriodicWorker extends Worker {
    public PeriodicWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        LocationManager lm = context.getSystemService(LocationManager.class);
        // Reads a cached fix without starting GPS. It can be null, and then nothing is stored, but
        // the daily check below still runs.
        Location loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (loc != null) {
            LocDB db = new LocDB();
            // Opens the shared database only if this is its first use in the process.
            db.Initialize(context, false);
            db.AddItem(System.currentTimeMillis(), loc.getLatitude(), loc.getLongitude());
        }
        EverydayWorker.CheckDailyNotification(context, true);
        return Result.success();
    }

    public static void StartLocationWorker(Context ctx, int frequency) {
        // WorkManager raises periodic intervals shorter than 15 minutes to its minimum.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PeriodicWorker.class, frequency, TimeUnit.MINUTES).build();
        // REPLACE cancels any existing "locationwork" first, so calling again with another
        // frequency reschedules instead of adding a second job.
        WorkManager.getInstance(ctx).enqueueUniquePeriodicWork("locationwork", ExistingPeriodicWorkPolicy.REPLACE, request);
    }
}
