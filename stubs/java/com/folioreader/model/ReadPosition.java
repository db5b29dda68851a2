/*
 * Stand-in for FolioReader's read position (not served): where in a book the reader stopped.
 */
package com.folioreader.model;

public interface ReadPosition {

    String getChapterHref();

    int getChapterIndex();

    String getValue();
}
