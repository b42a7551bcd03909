/*
 * ProfileEvent carrying an integer code and a message, both fixed at construction.
 */
package com.velnolor.app.ui.profile;

public final class ErrorEvent extends ProfileEvent {
    public final int code;
    public final String message;

    public ErrorEvent(int i, String str) {
        this.code = i;
        this.message = str;
    }
}
