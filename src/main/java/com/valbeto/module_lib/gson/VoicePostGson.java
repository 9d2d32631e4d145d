/*
 * A piece of music's name, author and lyric, plus a word content, all read-only Strings with no
 * setters.
 */
package com.valbeto.module_lib.gson;

public class VoicePostGson {
    private String musicLyric;
    private String musicAuthor;
    private String musicName;
    private String wordContent;

    public String getMusicLyric() {
        return musicLyric;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getWordContent() {
        return wordContent;
    }
}
