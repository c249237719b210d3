/*
 * Configures the app process at startup: it loads a native library and builds the default Realm
 * configuration. That configuration is named, seeded from an asset of the same name, encrypted,
 * and migrated by DictionaryMigration to schema version 7. Startup also picks a random index.
 * Static helpers hide the soft keyboard, schedule a daily repeating broadcast, and read the theme
 * through a lazily created preferences object.
 */
package us.com.melvonia;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.us.dictionary.NotificaionReciever;
import com.us.dictionary.storage.AppPreferences;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Random;

public class App extends Application {

    /**
     * randomIndex is reassigned in onCreate to a value from 1 to randomBound - 1.
     */
    public static int randomBound = 11, randomIndex = 1, initialCount = 3;
    private static AppPreferences themeHelper;

    static {
        // Runs once at class load, before onCreate calls stringFromJNI; a load failure is only
        // logged, so class initialization still succeeds.
        try {
            System.loadLibrary("native-lib");
        } catch (UnsatisfiedLinkError e) {
            Log.e("LoadJniLib", "Error: Could not load native library: " + e.getMessage());
        }
    }

    private static String realmName = "BACKUP";

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        // The key is the first 64 characters of the native string, encoded as UTF-8, because Realm
        // requires a 64-byte key.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(realmName)
                .migration(new DictionaryMigration())
                .assetFile(realmName)
                .schemaVersion(7L) // version
                .encryptionKey(stringFromJNI().substring(0, 64).getBytes(Charset.forName("UTF-8")))
                .build();
        Realm.setDefaultConfiguration(config);

        Random randomGenerator = new Random();
        // For a bound of 11, nextInt(10) gives 0 to 9, and adding 1 makes randomIndex range from 1
        // to 10.
        randomIndex = randomGenerator.nextInt(randomBound - 1) + 1;
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        // With nothing focused there is no window token, so the call is skipped.
        if (currentFocusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public native String stringFromJNI();

    public static void setAlarm(Context context) {
        int alarmtype = AlarmManager.RTC_WAKEUP;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so calling setAlarm
        // again replaces the earlier alarm instead of adding another.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NotificaionReciever.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar cal = Calendar.getInstance();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Only hour and minute are reset, so the first trigger is midnight of the current day with
        // the current seconds and milliseconds, and it repeats every day after that.
        cal.set(Calendar.HOUR_OF_DAY, 0); // Hour [0-23]
        cal.set(Calendar.MINUTE, 0);
        am.setRepeating(alarmtype, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, operation);
    }

    /**
     * get current theme
     */
    public static int getCurrentTheme(Context context) {
        // The first caller's context builds the cached AppPreferences; contexts passed in later
        // calls are ignored.
        if (themeHelper == null)
            themeHelper = new AppPreferences(context);
        return themeHelper.getTheme();
    }

}
