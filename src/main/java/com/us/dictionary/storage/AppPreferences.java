/*
 * Reads and writes four app settings (font scale, accent, notification flag and theme) in one
 * private SharedPreferences file. Each getter returns a fixed default while its key is unset, and
 * each setter stores one key and calls commit.
 */
package com.us.dictionary.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private SharedPreferences prefs;

    /**
     * These public static strings are the file name and the keys. Each call reads the current
     * value, so reassigning one changes where every instance reads and writes.
     */
    static public String preferenceFile = "default_preference";
    static public String fontScale = "font_scale";
    static public String accent = "accent";
    static public String notificationSet = "notification_set";
    static public String theme = "theme";

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
    }

    public float getFontScale() {
        // Returns 1.0f until setFontScale has stored a value.
        return prefs.getFloat(fontScale, 1.0f);
    }

    public void setFontScale(float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(fontScale, value);
        // commit writes synchronously before returning, unlike apply.
        editor.commit();
    }

    public int getAccent() {
        // getAccent and getTheme both return 0 while nothing is stored.
        return prefs.getInt(accent, 0);
    }

    public void setAccent(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(accent, value);
        editor.commit();
    }

    public boolean getNotificationSet() {
        return prefs.getBoolean(notificationSet, false);
    }

    public void setNotificationSet(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(notificationSet, value);
        editor.commit();
    }


    public void setTheme(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(theme, value);
        editor.commit();
    }


    public int getTheme() {
        return prefs.getInt(theme, 0);
    }
}
