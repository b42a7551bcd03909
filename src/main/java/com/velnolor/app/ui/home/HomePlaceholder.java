/*
 * An empty final class: it declares no fields or methods.
 */
package com.velnolor.app.ui.home;

public final class HomePlaceholder {
}
