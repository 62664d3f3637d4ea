/*
 * Posts a daily reminder to review the day's track when settings are enabled, more than ten hours
 * have passed since the last reminder, the local hour has reached the configured evening hour, and
 * today holds more than one stored item. A posted reminder saves its time, re-enqueues the daily
 * work and may restart the location worker.
 */
package com.apps.rct.worker;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.apps.rct.Settings;
import com.apps.rct.db.LocDB;
import com.apps.rct.util.BackgroudNotifications;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class EverydayWorker extends Worker {
    private static final String TAG = "EverydayWorker";

    private Context mContext = null;
    public EverydayWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        mContext = getApplicationContext();

        CheckDailyNotification(mContext,false);

        return Result.success();
    }

    public static void CheckDailyNotification(Context context, boolean backup_current_item)
    {
        Settings settings = new Settings();
        settings.Initialize(context);
        if(settings.isEnabled(context)) //CHECK IF ENABLED
        {
            // 60*60*10*1000 ms is ten hours, which keeps repeated calls within that window from
            // posting again.
            if(System.currentTimeMillis() - settings.getLastNotificationTimeMillis() > (60*60*10*1000)) { //10-hours
                int alarmHour = settings.getEveningHourNotificationTime();
                // Only the hour is compared, so with an evening hour of 20 any time from 20:00 to
                // 23:59 passes.
                if(isGreaterOrEquel(System.currentTimeMillis(), alarmHour ))
                {
                    LocDB db = new LocDB();
                    db.Initialize(context, false);
                    int numItems = db.GetNumItemsOnDate(System.currentTimeMillis(),context);
                    // At least two items for today are required; with one or none nothing is
                    // posted and the last notification time stays unchanged.
                    if(numItems > 1)
                    {
                        BackgroudNotifications.generateBackgroundNotification(context, "Check your day's track", true);
                        settings.setLastNotificationTimeTimeMillis(System.currentTimeMillis());
                        settings.SaveSettings();

                        StartDailyNotificationWorker(context);
                        if (!backup_current_item)
                            PeriodicWorker.StartLocationWorker(context, settings.getFrequency());


                    }
                }
            }
        }

    }

    public static void StartDailyNotificationWorker(Context ctx) {

        PeriodicWorkRequest checkDailyWorkReq = new PeriodicWorkRequest.Builder(EverydayWorker.class, 1, TimeUnit.DAYS).build();
        // REPLACE cancels any existing "dailywork" and enqueues this request, so its one-day
        // period restarts from now.
        WorkManager.getInstance(ctx).enqueueUniquePeriodicWork("dailywork", ExistingPeriodicWorkPolicy.REPLACE, checkDailyWorkReq);
    }

    public static boolean isGreaterOrEquel(long millis,int hour_to_cmp) {
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTimeInMillis(millis);
        int hour = myCalendar.get(Calendar.HOUR_OF_DAY);
        return hour >= hour_to_cmp;

    }

}
