/*
 * Holds the part-of-speech labels as static strings, grouped in the nested PartOfSpeech class.
 */
package com.us.dictionary.word;

public class WordClasses {

    public static class PartOfSpeech {
        static public String noun = "Noun";
        static public String verb = "Verb";
        static public String adjective = "Adjective";
        static public String semantic = "Semantic";
        static public String adverb = "Adverb";
    }
}
