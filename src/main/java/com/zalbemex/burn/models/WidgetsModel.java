package com.zalbemex.burn.models;

/**
 * A home screen widget; widget_id names it (e.g. "WEBWORKOUT"). Field names are the JSON keys.
 */
public class WidgetsModel {

    public String widget_id;
}
