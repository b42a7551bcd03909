/*
 * Declares an empty final class with no members.
 */
package com.velnolor.app.ui.genre.more;

public final class GenreMorePlaceholder {
}
