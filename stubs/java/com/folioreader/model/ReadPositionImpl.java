/*
 * Stand-in for FolioReader's read position (not served), read and written as JSON by Jackson.
 */
package com.folioreader.model;

public class ReadPositionImpl implements ReadPosition {

    private String chapterHref;
    private int chapterIndex;
    private String value;

    public ReadPositionImpl() {
    }

    public ReadPositionImpl(String chapterHref, int chapterIndex, String value) {
        this.chapterHref = chapterHref;
        this.chapterIndex = chapterIndex;
        this.value = value;
    }

    @Override
    public String getChapterHref() {
        return chapterHref;
    }

    @Override
    public int getChapterIndex() {
        return chapterIndex;
    }

    @Override
    public String getValue() {
        return value;
    }
}
