/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.velnolor.app.ui.reader.dialog.end;

public interface RateDialogCallback {
}
