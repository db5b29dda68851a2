/*
 * Stand-in for FolioReader's read position listener (not served): the reader reports where it
 * stopped.
 */
package com.folioreader.util;

import com.folioreader.model.ReadPosition;

public interface ReadPositionListener {
    void saveReadPosition(ReadPosition readPosition);
}
