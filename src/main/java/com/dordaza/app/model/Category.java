/*
 * A book category; its id is the list type that ListBookViewMoreActivity pages through.
 */
package com.dordaza.app.model;

import com.dordaza.app.base.model.BaseModel;

public class Category extends BaseModel {
}
