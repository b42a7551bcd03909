/*
 * Declares an empty final class that holds no state or behaviour.
 */
package com.velnolor.app.ui.genre;

public final class GenreStub {
}
