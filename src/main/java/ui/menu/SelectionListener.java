/*
 * Callbacks that receive a menu item id on selection and on scroll.
 */
package ui.menu;

public interface SelectionListener {
    void onSelect(int menuItemId);
    void onScroll(int menuItemId);
}
