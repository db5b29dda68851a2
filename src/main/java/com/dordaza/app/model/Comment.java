/*
 * A reader's comment: the writer's name, the text in content, and when it was written.
 */
package com.dordaza.app.model;

import com.dordaza.app.base.model.BaseModel;

public class Comment extends BaseModel {
    private String time;

    public String getTime() {
        return time;
    }
}
