/*
 * Has no fields or methods; HighlightType holds a single instance in its Companion field.
 */
package com.velnolor.app.ui.settings.email.view;

public final class HighlightTypeCompanion {
}
