/*
 * Wraps the private "settings" preferences. Initialize must run first to open them and create the
 * one shared editor. Getters fall back to built-in defaults, and a staged write stays pending
 * until SaveSettings applies it.
 */
package com.apps.rct;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
    private SharedPreferences mPrefs;
    private SharedPreferences.Editor mEditor;

    public void Initialize(Context context) {
        mPrefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    /**
     * Defaults to true, so a flag that was never stored counts as enabled.
     */
    public boolean isEnabled(Context context) {
        return mPrefs.getBoolean("enabled", true);
    }

    public long getLastNotificationTimeMillis() {
        return mPrefs.getLong("last_notification", 0);
    }

    public int getEveningHourNotificationTime() {
        return mPrefs.getInt("evening_hour", 20);
    }

    public int getFrequency() {
        return mPrefs.getInt("frequency", 15);
    }

    public void setLastNotificationTimeTimeMillis(long millis) {
        mEditor.putLong("last_notification", millis);
    }

    public void SaveSettings() {
        mEditor.apply();
    }
}
