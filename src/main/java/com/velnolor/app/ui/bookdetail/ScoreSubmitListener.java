/*
 * Declares a public interface with no methods.
 */
package com.velnolor.app.ui.bookdetail;

public interface ScoreSubmitListener {
}
