/*
 * Checks the favourites, history and notes screens end to end. Covered are newest-first order,
 * alphabetical sort, sharing, row removal and clear-all with both dialog buttons. Also covered are
 * opening a word from a row, and that switching between lists leaves no extra Realm open.
 */
package com.us.dictionary.fragments;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.widget.TextView;

import com.us.dictionary.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ListsTest extends ScreenTest {

    /**
     * Reads only the rows the ListView has laid out as children, which covers the short lists used
     * here.
     */
    private String rows() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list().getChildCount(); i++) {
            rows.append(((TextView) list().getChildAt(i).findViewById(R.id.tvWord)).getText()).append(' ');
        }
        return rows.toString().trim();
    }

    private void clearAll(int button) {
        click(current().getView().findViewById(R.id.fabClear));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** The list holds light, dark and happy, added in that order. */
    private void checkList(int menuId, String header) {
        menu(menuId);
        Fragment fragment = current();
        // Newest first, since happy was added last.
        assertEquals("happy dark light", rows());
        click(fragment.getView().findViewById(R.id.imgSort));
        PopupMenu sortPopup = fragment instanceof HistoryFragment
                ? ((HistoryFragment) fragment).sortPopup : ((FavouritesFragment) fragment).sortPopup;
        sortPopup.getMenu().performIdentifierAction(R.id.ic_menu_alphabet, 0);
        idle();
        assertEquals("dark happy light", rows());

        click(fragment.getView().findViewById(R.id.imgShare));
        // Shared text is the bracketed header, a blank line, then one word per line in the current
        // sort order.
        assertEquals(header + "\n\ndark\nhappy\nlight\n", sharedText());
        // Row 1 in alphabetical order is happy, which leaves dark and light.
        removeRow(1);
        assertEquals("dark light", rows());
        // The negative button cancels, so nothing is cleared.
        clearAll(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("dark light", rows());

        // Tapping row 1, light, opens its detail page, so the list is reopened from the menu
        // before it is cleared for good.
        list().performItemClick(null, 1, 1);
        idle();
        assertEquals("light", ((TextView) current().getView().findViewById(R.id.tvWord)).getText().toString());
        menu(menuId);
        clearAll(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", rows());
        click(current().getView().findViewById(R.id.imgShare));
        assertEquals("Nothing to share", latestMessage());
    }

    @Test
    public void favourites() throws Exception {
        start();
        for (String word : new String[]{"light", "dark", "happy"}) {
            click(search(word).fabFavourite);
            // The short pause gives each entry a distinct time stamp, so the newest-first order is
            // fixed.
            Thread.sleep(2);
        }
        checkList(R.id.action_favourites, "[Bookmarks]");
    }

    @Test
    public void history() throws Exception {
        start();
        for (String word : new String[]{"light", "dark", "happy"}) {
            search(word);
            Thread.sleep(2);
        }
        checkList(R.id.action_history, "[History]");
    }

    @Test
    public void eachListClosesTheDatabaseItOpened() {
        start();
        // Counts the Realms open after start; visiting each list, some twice, must leave that
        // count unchanged.
        int open = openRealms();
        menu(R.id.action_favourites);
        menu(R.id.action_notes);
        menu(R.id.action_history);
        menu(R.id.action_favourites);
        menu(R.id.action_history);
        assertEquals(open, openRealms());
    }

    @Test
    public void notes() throws Exception {
        start();
        saveNote(search("bright"), "like the sun");
        Thread.sleep(2);
        saveNote(search("sad"), "not happy");
        menu(R.id.action_notes);
        // Notes show newest first, each as its word and then its text.
        assertEquals("sad\nnot happy\nbright\nlike the sun\n", texts(list()));
        removeRow(0);
        assertEquals("bright\nlike the sun\n", texts(list()));
        list().performItemClick(null, 0, 0);
        idle();
        assertEquals("bright", ((TextView) current().getView().findViewById(R.id.tvWord)).getText().toString());
    }
}
