/*
 * Base for Robolectric tests of MainMenu. start() builds the activity through an
 * ActivityController, and each action then runs the main looper for 50 ms so posted work settles:
 * a search through the SearchView, a menu click or a view click. Helpers read back the fragment in
 * R.id.container, the shown TextView texts, the latest dialog message and the text handed to a
 * share chooser. Subclasses must call start() first, because nearly every instance helper reads
 * activity.
 */
package com.us.dictionary.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.us.dictionary.MainMenu;
import com.us.dictionary.R;

import io.realm.Realm;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import us.com.melvonia.App;

/**
 * Drives MainMenu as a user does: the search view, the menu, taps; and reads what shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Kept so subclasses can fetch the activity again after it is recreated, as
     * SettingsTest.choose does.
     */
    ActivityController<MainMenu> controller;
    MainMenu activity;

    @Before
    public void forgetThemeHelper() throws Exception {
        // App keeps the preferences of the first context it was given, which outlive one test.
        java.lang.reflect.Field themeHelper = App.class.getDeclaredField("themeHelper");
        themeHelper.setAccessible(true);
        // A null receiver is accepted only because the field is static; App then has to build a
        // new helper from the next test's context.
        themeHelper.set(null, null);
    }

    MainMenu start() {
        // setup() takes the activity through create, start, resume and visible before the looper
        // is idled.
        controller = Robolectric.buildActivity(MainMenu.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs the main-looper work that falls due within the next 50 ms; anything delayed longer
        // stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits for the word page's two tasks, then delivers their results. */
    static void finishTasks() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Busy-waits, with no timeout, until every task submitted to the shared AsyncTask pool has
        // finished; a task that hangs stalls the test here.
        while (pool.getTaskCount() != pool.getCompletedTaskCount()) {
            Thread.sleep(5);
        }
        // The tasks' results reach the UI through the main looper, so they only show after this
        // idle.
        idle();
    }

    static int openRealms() {
        // Tests compare this before and after a step to show the step leaves no extra Realm
        // instance open.
        return Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration());
    }

    Fragment current() {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    WordDetailFragment search(String query) {
        // Uses the first SearchView in the window, depth-first. Submitting with true fires the
        // submit handler as a keyboard search would.
        find(activity.getWindow().getDecorView(), SearchView.class).get(0).setQuery(query, true);
        idle();
        // Throws ClassCastException if the container then holds some other fragment.
        return (WordDetailFragment) current();
    }

    void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    ListView list() {
        return (ListView) current().getView().findViewById(R.id.list);
    }

    /** Taps the remove button of a row of the shown list. */
    void removeRow(int position) {
        // getChildAt counts the rows that currently have views, not adapter positions, so the two
        // match only while the list is scrolled to the top.
        click(list().getChildAt(position).findViewById(R.id.imgRemove));
    }

    static android.support.v7.app.AlertDialog openNoteDialog(WordDetailFragment page) {
        click(page.getView().findViewById(R.id.card_note));
        // The cast holds only while the note card opens a support-library AlertDialog.
        return (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void saveNote(WordDetailFragment page, String note) {
        android.support.v7.app.AlertDialog dialog = openNoteDialog(page);
        ((EditText) dialog.findViewById(R.id.editTextNote)).setText(note);
        click(dialog.findViewById(R.id.buttonOkay));
    }

    /**
     * Depth-first, root first, children in index order. Subclasses match too: under a layout
     * holding a TextView and a Button, asking for TextView returns both, because Button extends
     * TextView.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts of the shown TextViews under root, one a line. */
    static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        for (TextView view : find(root, TextView.class)) {
            // isShown is false if the view or any ancestor is not visible, so hidden rows and
            // sections are left out.
            if (view.isShown()) texts.append(view.getText()).append('\n');
        }
        return texts.toString();
    }

    static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null when no framework AlertDialog has been shown yet.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    String sharedText() {
        // getNextStartedActivity removes the intent from the queue, so a second call sees the next
        // start or null. The share intent sits inside the chooser as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
