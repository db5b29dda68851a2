/*
 * Fields the app's models share, as the server's JSON names them; subclasses add their own.
 */
package com.dordaza.app.base.model;

/**
 * Every getter returns null until its field is assigned. Only name and type have setters, so the
 * other fields are set only where they are declared protected: here or in subclasses.
 */
public class BaseModel {
    protected String id;
    protected String title;
    protected String name;
    protected String image;
    protected String description;
    protected String content;
    protected String type;
    protected String author;
    protected String publisher;
    protected String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /**
     * One of only two setters. A caller can replace name, and type below, without touching any
     * other field.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getStatus() {
        return status;
    }
}
