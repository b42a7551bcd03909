/*
 * Empty class with no fields or methods beyond its no-argument constructor.
 */
package com.velnolor.app.ui.search.result;

public final class SearchResultPlaceholder {
    public SearchResultPlaceholder() {
    }
}
