/*
 * Unit tests for Word's part-of-speech label and for WordDefinition's sense formatting, run
 * without a database.
 */
package com.us.dictionary;

import static org.junit.Assert.assertEquals;

import com.us.dictionary.model.Word;
import com.us.dictionary.word.WordDefinition;

import org.junit.Test;

public class RulesTest {

    private static String label(String partOfSpeech) {
        Word word = new Word();
        // Sets the field on a plain Word that no Realm manages.
        word.realmSet$partOfSpeech(partOfSpeech);
        return word.getPartOfSpeechLabel();
    }

    @Test
    public void partOfSpeechLabelReadsTheFirstLetter() {
        assertEquals("Noun", label("noun"));
        // Only the first letter decides the label, so "s" and "noun" both work and an unknown
        // letter gives an empty label.
        assertEquals("Semantic", label("s"));
        assertEquals("Adverb", label("r"));
        assertEquals("", label("x"));
    }

    @Test
    public void sensesAreNumberedWithABlankLineBetween() {
        WordDefinition definition = new WordDefinition("Verb");
        definition.addSense("a");
        definition.addSense("b");
        assertEquals("[Verb]", definition.formatHeading());
        assertEquals("1. a\n\n2. b", definition.getText());
        assertEquals(2, definition.senseCount);
    }
}
