/*
 * Model type that declares no members and takes everything from BaseModel.
 */
package com.dordaza.app.model;

import com.dordaza.app.base.model.BaseModel;

public class DetailsChapter extends BaseModel {
}
