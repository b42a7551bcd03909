/*
 * Marker interface with no methods, implemented by GestureDetectorImpl.
 */
package com.welvano.app.view;

public abstract interface GestureDetectorApi {
}
