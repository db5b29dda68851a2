/*
 * Mutable static defaults: the list type ListType(2, "Gridview") and the background "Light"; any
 * code that reassigns them changes them everywhere.
 */
package com.dordaza.app.configs;

import com.dordaza.app.model.ListType;

public class DefaultConfig {

    public static ListType listType = new ListType(2, "Gridview");
    public static String backgroundDefault = "Light";
}
