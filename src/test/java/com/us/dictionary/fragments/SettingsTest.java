/*
 * Checks the settings screen end to end. The theme spinner recolours the action bar, and entry 0
 * follows App.randomIndex. The font-scale spinner changes the configuration, and the accent
 * spinner sets the text-to-speech language on the next word page. The notification switch
 * schedules a daily RTC_WAKEUP alarm aimed at NotificaionReciever, whose notification opens
 * MainMenu, and switching it off again stops any notification from being posted.
 */
package com.us.dictionary.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.widget.Spinner;

import com.us.dictionary.MainMenu;
import com.us.dictionary.NotificaionReciever;
import com.us.dictionary.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.Locale;

import us.com.melvonia.App;

public class SettingsTest extends ScreenTest {

    private SettingsFragment settings() {
        // Throws ClassCastException if the menu item leaves a different fragment in the container.
        menu(R.id.action_settings);
        return (SettingsFragment) current();
    }

    private int actionBarColor() throws Exception {
        Object container = activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
        // Reads appcompat's private mBackground field of the action bar container by reflection.
        // The cast expects a solid ColorDrawable.
        Field background = container.getClass().getDeclaredField("mBackground");
        background.setAccessible(true);
        return ((ColorDrawable) background.get(container)).getColor();
    }

    /** Chooses an entry; MainMenu may be recreated then. */
    private void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
        // Re-reads the activity so later lookups go to the controller's current instance rather
        // than a stale reference.
        activity = controller.get();
    }

    @Test
    public void themeAccentAndFontScale() throws Exception {
        start();
        choose(settings().spinnerTheme, 3);
        // Spinner entry 3 is expected to give colorPrimary3.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary3), actionBarColor());
        // Entry 0 is expected to take its colour from App.randomIndex: with 7 set here, the action
        // bar should show colorPrimary7.
        App.randomIndex = 7;
        // The fragment is fetched again because the recreated activity holds a new
        // SettingsFragment.
        choose(((SettingsFragment) current()).spinnerTheme, 0);
        assertEquals(activity.getResources().getColor(R.color.colorPrimary7), actionBarColor());

        choose(((SettingsFragment) current()).spinnerFontScale, 3);
        // Entry 3 should give a font scale of exactly 1.3; the delta of 0 allows no rounding.
        assertEquals(1.3f, activity.getResources().getConfiguration().fontScale, 0);

        // Locale.UK is made available so the shadow engine accepts it when the word page sets the
        // language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        choose(((SettingsFragment) current()).spinnerAccent, 1);
        search("walk");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test calls onInit with SUCCESS itself, so the page's init handler runs and applies
        // the chosen accent.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());
    }

    @Test
    public void dailyNotification() throws Exception {
        start();
        SettingsFragment settings = settings();
        android.widget.Switch notification = (android.widget.Switch) settings.getView().findViewById(R.id.switchNotification);
        // Switching on is expected to schedule the alarm; the ShadowAlarmManager below reads it
        // back.
        click(notification);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, a repeat of one day.
        assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
        assertEquals(NotificaionReciever.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sending the PendingIntent delivers the broadcast as the alarm would, and idle() lets the
        // receiver post its notification.
        alarm.operation.send();
        idle();
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Look up a new word today", shadowOf(posted).getContentText());
        assertEquals(MainMenu.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // Clears the first notification so the empty check below only sees posts made after
        // switching off.
        notifications.cancelAll();
        click(notification);
        // The old PendingIntent is sent again, and the receiver is expected to post nothing now
        // that the switch is off.
        alarm.operation.send();
        idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
