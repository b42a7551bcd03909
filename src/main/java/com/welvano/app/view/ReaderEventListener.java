package com.welvano.app.view;

/**
 * Marker interface with no methods of its own.
 */
public abstract interface ReaderEventListener {
}
