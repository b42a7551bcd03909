/*
 * Declares an empty marker interface with no methods or constants.
 */
package com.velnolor.app.ui.settings.email.view;

public interface EnumEntriesSource {
}
