/*
 * Declares an empty final class with no fields or methods.
 */
package com.velnolor.app.ui.genre;

public final class GenrePlaceholder {
}
