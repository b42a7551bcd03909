/*
 * Marker type with no methods; the tap code casts it to the fragment-side event listener.
 */
package com.welvano.app.view;

public abstract interface ReaderTapListener {
}
