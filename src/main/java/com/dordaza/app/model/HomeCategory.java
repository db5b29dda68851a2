/*
 * Model for one home-screen section. It holds public display fields, a type tag chosen from the
 * string constants, and lists of books and categories that are created when first needed.
 */
package com.dordaza.app.model;

import com.dordaza.app.base.model.BaseModel;

import java.util.ArrayList;

public class HomeCategory extends BaseModel {
    /**
     * These are candidate values for type and are plain strings; for example FEATURED is "1" and
     * HOT is "3 hot".
     */
    public static final String CATEGORY = "category";
    public static final String FEATURED = "1";
    public static final String NEW = "2";
    public static final String HOT = "3 hot";
    public static final String TOP = "category top";
    public static final String ARTIST = "single";
    public static final String HEADER = "header";
    public static final String BOOKS = "BOOKS";

    public String title;
    public String image;
    public String description;
    public String content;
    public String id;
    public String type;
    public String name;
    private ArrayList<Book> listBooks;
    private ArrayList<Category> listCategory;

    @Override
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Creates an empty list on first access, so callers never get null and can add to the returned
     * list directly; calling setListBooks(null) brings back this lazy creation.
     */
    public ArrayList<Book> getListBooks() {
        if (listBooks == null) {
            listBooks = new ArrayList<>();
        }
        return listBooks;
    }

    public void setListBooks(ArrayList<Book> listBooks) {
        this.listBooks = listBooks;
    }

    /**
     * Uses the same lazy creation as getListBooks, so it never returns null.
     */
    public ArrayList<Category> getListCategory() {
        if (listCategory == null) {
            listCategory = new ArrayList<>();
        }
        return listCategory;
    }

    public void setListCategory(ArrayList<Category> listCategory) {
        this.listCategory = listCategory;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
