package com.velnolor.app.ui.bookdetail;

/**
 * Declares no methods; it serves only as a type.
 */
public interface BookDetailCallback {}
