/*
 * Holds one MainActivity reference, fixed at construction.
 */
package com.velnolor.app.ui.main;

public final class ActivityHolder {

    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
