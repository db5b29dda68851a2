/*
 * The signed-in user, kept by DataStoreManager.
 */
package com.dordaza.app.model;

import com.dordaza.app.base.model.BaseModel;

public class User extends BaseModel {
}
