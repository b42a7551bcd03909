/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.velnolor.app.ui.bookdetail;

public interface IntroExpandListener {}
