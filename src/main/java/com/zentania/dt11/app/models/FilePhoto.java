/*
 * Holds a file of any type together with a title; both stay null unless set, the file can come
 * from the constructor, and no setter notifies observers of the observable base.
 */
package com.zentania.dt11.app.models;

import app.model.BaseObservableModel;

public class FilePhoto extends BaseObservableModel {

    private Object file;
    private String title;

    public FilePhoto(Object file) {
        this.file = file;
    }

    public FilePhoto() {
    }

    public Object getFile() {
        return file;
    }

    public String getTitle() {
        return title;
    }

    public void setFile(Object file) {
        this.file = file;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
