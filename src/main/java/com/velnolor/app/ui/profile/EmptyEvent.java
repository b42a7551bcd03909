/*
 * Single shared ProfileEvent carrying no data; use INSTANCE instead of creating new objects.
 */
package com.velnolor.app.ui.profile;

public final class EmptyEvent extends ProfileEvent {
    public static final EmptyEvent INSTANCE = new EmptyEvent();
}
