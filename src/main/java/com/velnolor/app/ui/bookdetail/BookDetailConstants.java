/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package com.velnolor.app.ui.bookdetail;

public final class BookDetailConstants {
}
