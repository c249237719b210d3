/*
 * Builds one word's numbered list of senses as a single string, plus a heading that wraps the word
 * in brackets.
 */
package com.us.dictionary.word;

public class WordDefinition {
    public String word = "";
    private String text = "";
    public int senseCount = 0;

    public WordDefinition(String word) {
        this.word = word;
    }

    public String formatHeading() {
        return "[" + word + "]";
    }

    public String getText() {
        return text;
    }

    /**
     * Example: adding "a fruit" and then "a colour" gives "1. a fruit\n\n2. a colour". The
     * pre-increment makes numbering start at 1.
     */
    public void addSense(String meaning) {
        if (senseCount == 0) {
            text += ++senseCount + ". " + meaning;
        } else {
            text += "\n\n" + ++senseCount + ". " + meaning;
        }
    }
}
