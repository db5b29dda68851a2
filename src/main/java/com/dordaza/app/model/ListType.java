/*
 * How book lists are shown: id 2 "Gridview" is a grid, any other id a plain list.
 */
package com.dordaza.app.model;

public class ListType {
    private int id;
    private String name;

    public ListType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
