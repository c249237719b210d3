/*
 * Writes old-format JSON into the app's files directory before start(), then reads the same file
 * back to check that startup rewrote it as version 7. Version 1 input checks new word fields, the
 * move of favourites to bookmarks, and dropped classes; version 4 input checks that notes gain a
 * word and a time stamp. Each test then confirms through the screens that the migrated data is
 * usable.
 */
package com.us.dictionary.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.us.dictionary.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Scanner;

public class MigrationTest extends ScreenTest {

    /**
     * Class names the migration must drop; each gets one row below, so dropping classes that hold
     * data is covered.
     */
    private static final String[] REMOVED = {"AdjNoun", "Cause", "ClassMember", "Derived", "Entails",
            "Hypernym", "Hyponym", "MbrMeronym", "PartMeronym", "Participle", "Pertainym", "SeeAlso",
            "SubstMeronym", "VerbFrame", "VerbGroup"};

    private static File database() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "BACKUP");
    }

    private static void write(String json) throws Exception {
        FileOutputStream out = new FileOutputStream(database());
        // Single quotes keep the JSON literals readable inside Java strings and become double
        // quotes before writing.
        out.write(json.replace('\'', '"').getBytes("UTF-8"));
        out.close();
    }

    private static JSONObject classes() throws Exception {
        // The \A delimiter makes the scanner return the whole file as one token.
        JSONObject root = new JSONObject(new Scanner(database(), "UTF-8").useDelimiter("\\A").next());
        assertEquals(7, root.getLong("version"));
        return root.getJSONObject("classes");
    }

    @Test
    public void migratesAVersionOneFile() throws Exception {
        StringBuilder removed = new StringBuilder();
        for (String name : REMOVED) removed.append(",'").append(name).append("':{'rows':[{'id':'1'}]}");
        write("{'version':1,'classes':{'Word':{'primaryKey':'id','rows':["
                + "{'id':'w1','text':'Tree','partOfSpeech':'n','fav':false},"
                + "{'id':'w2','text':'Grow','partOfSpeech':'v','fav':true}]},"
                + "'WordReference':{'rows':[{'id':'w1','value':'A tall plant.'},{'id':'w2','value':'To get bigger.'}]}"
                + removed + "}}");
        start();

        JSONObject classes = classes();
        JSONArray words = classes.getJSONObject("Word").getJSONArray("rows");
        // textCaseInsensitive is the lowercased text, and index numbers the words in row order
        // from 0.
        assertEquals("tree", words.getJSONObject(0).getString("textCaseInsensitive"));
        assertEquals(0, words.getJSONObject(0).getLong("index"));
        assertEquals(1, words.getJSONObject(1).getLong("index"));
        // A true fav flag leaves the word and becomes a Bookmark row keyed by its text.
        assertFalse(words.getJSONObject(1).has("fav"));
        JSONObject bookmarks = classes.getJSONObject("Bookmark");
        assertEquals("text", bookmarks.getString("primaryKey"));
        assertEquals("Grow", bookmarks.getJSONArray("rows").getJSONObject(0).getString("text"));
        assertEquals("id", classes.getJSONObject("Note").getString("primaryKey"));
        for (String name : REMOVED) assertFalse(name, classes.has(name));

        WordDetailFragment page = search("grow");
        // The WordReference value with the word's id becomes sense 1 under the heading that
        // partOfSpeech v gives.
        assertTrue(texts(page.getView()).contains("[Verb]\n1. To get bigger.\n"));
        menu(R.id.action_favourites);
        assertEquals("Grow", ((android.widget.TextView) list().getChildAt(0).findViewById(R.id.tvWord)).getText());
    }

    @Test
    public void givesVersionFourNotesTheirWordAndTime() throws Exception {
        write("{'version':4,'classes':{'Word':{'primaryKey':'id','rows':["
                + "{'id':'w1','text':'Tree','textCaseInsensitive':'tree','index':0,'partOfSpeech':'n','fav':false}]},"
                + "'WordReference':{'rows':[{'id':'w1','value':'A tall plant.'}]},"
                + "'Note':{'primaryKey':'id','rows':[{'id':'w1','text':'Shade in summer'}]}}}");
        long before = System.currentTimeMillis();
        start();

        JSONObject note = classes().getJSONObject("Note").getJSONArray("rows").getJSONObject(0);
        // The note's old id, w1, resolves to that word's text, and its time stamp is set during
        // startup, so it is no earlier than the time taken before start().
        assertEquals("Tree", note.getString("word"));
        assertTrue(note.getLong("timeStamp") >= before);
        assertEquals("Shade in summer\n", texts(search("tree").tvNoteDescription));
    }
}
