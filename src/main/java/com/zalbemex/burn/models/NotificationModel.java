/*
 * Carries the content of one push notification as plain strings: its text, category and icon, the
 * instructor and class it concerns, an attachment and a link, the appointment it refers to, when
 * it arrived and whether it was opened. Every field has a getter and a setter with no checks, so
 * callers convert numbers, times and the opened flag themselves. Being Serializable, an instance
 * can be passed whole in an Intent or a Bundle.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * A received push notification, kept in the notifications list.
 */
public class NotificationModel implements Serializable {

    private String title;
    private String body;
    private String category;
    private String icon;
    private String instructor_image;
    private String instructor_name;
    private String class_name;
    private String attachment_url;
    /**
     * Held as a String here, while ScheduleDateModel holds APPOINTMENTID as an int, so matching
     * the two needs a conversion.
     */
    private String appointmentid;
    private String url;
    /**
     * Stored as given; no time format is enforced here.
     */
    private String time;
    /**
     * A String, not a boolean. Which values mean "opened" is decided only by the code that writes
     * and reads it.
     */
    private String isopened;
    /** Row id in NotificationDataSource, set when stored or read back. */
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInstructor_image() {
        return instructor_image;
    }

    public void setInstructor_image(String instructor_image) {
        this.instructor_image = instructor_image;
    }

    public String getInstructor_name() {
        return instructor_name;
    }

    public void setInstructor_name(String instructor_name) {
        this.instructor_name = instructor_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getAttachment_url() {
        return attachment_url;
    }

    public void setAttachment_url(String attachment_url) {
        this.attachment_url = attachment_url;
    }

    public String getAppointmentid() {
        return appointmentid;
    }

    public void setAppointmentid(String appointmentid) {
        this.appointmentid = appointmentid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIsopened() {
        return isopened;
    }

    public void setIsopened(String isopened) {
        this.isopened = isopened;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
