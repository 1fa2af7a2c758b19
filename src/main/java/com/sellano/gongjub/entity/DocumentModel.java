/*
 * Holds a found file's name, path and type as immutable fields. Only the name and path can be read
 * back.
 */
package com.sellano.gongjub.entity;

/**
 * A file found on the device: its name, path and file type.
 */
public class DocumentModel {
    private final String title;
    private final String path;
    private final int type;

    public DocumentModel(String title, String path, int type) {
        this.title = title;
        this.path = path;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
