/*
 * Abstract Drawable base type for the reader, declaring no members of its own.
 */
package com.velnolor.app.ui.reader.drawable;

import android.graphics.drawable.Drawable;

public abstract class ReaderDrawable extends Drawable {
}
