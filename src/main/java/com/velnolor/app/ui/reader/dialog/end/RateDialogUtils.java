/*
 * Declares a final class with no members beyond its implicit constructor.
 */
package com.velnolor.app.ui.reader.dialog.end;

public final class RateDialogUtils {
}
