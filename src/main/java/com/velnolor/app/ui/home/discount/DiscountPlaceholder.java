/*
 * Empty final class with no members.
 */
package com.velnolor.app.ui.home.discount;

public final class DiscountPlaceholder {
}
