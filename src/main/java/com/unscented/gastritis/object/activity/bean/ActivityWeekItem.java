/*
 * Holds one weekly entry's title, which is shown as one line.
 */
package com.unscented.gastritis.object.activity.bean;

public class ActivityWeekItem {
    public String title;

    public String getTitle() {
        return title;
    }
}
