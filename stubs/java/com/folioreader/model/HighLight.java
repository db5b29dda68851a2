/*
 * Stand-in for FolioReader's highlight (not served): what the reader reports to its highlight
 * listener.
 */
package com.folioreader.model;

public class HighLight {

    public enum HighLightAction {
        NEW, DELETE, MODIFY
    }
}
