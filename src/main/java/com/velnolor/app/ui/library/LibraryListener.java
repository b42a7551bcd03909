/*
 * Declares an empty interface in the library package, so implementers take on no methods.
 */
package com.velnolor.app.ui.library;

public interface LibraryListener {
}
