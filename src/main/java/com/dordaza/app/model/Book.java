/*
 * A book as the server sends it, with its chapters inside.
 */
package com.dordaza.app.model;

import com.dordaza.app.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Book extends BaseModel {
    private String date_history;
    private List<Chapter> chapters;

    public String getDateHistory() {
        return date_history;
    }

    public List<Chapter> getChapters() {
        return chapters == null ? new ArrayList<Chapter>() : chapters;
    }
}
