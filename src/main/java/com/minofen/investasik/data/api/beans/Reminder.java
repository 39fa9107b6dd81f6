/*
 * Plain mutable model of five fields with getters and setters and no JSON annotations; date and
 * time are kept as separate strings and never parsed here.
 */
package com.minofen.investasik.data.api.beans;

import java.io.Serializable;

/**
 * A reminder, handed to ReminderActivity as an extra. A new reminder has no id until it is saved.
 */
public class Reminder implements Serializable {
    /**
     * Boxed Integer so an unsaved reminder can carry null; testing getId() == null tells a new
     * reminder from a saved one.
     */
    private Integer id;
    private String title;
    private String date;
    private String time;
    private String note;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
