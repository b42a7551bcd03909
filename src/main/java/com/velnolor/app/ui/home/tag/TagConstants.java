/*
 * An empty final class with no fields or methods.
 */
package com.velnolor.app.ui.home.tag;

public final class TagConstants {
}
