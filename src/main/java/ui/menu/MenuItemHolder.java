/*
 * Mutable public fields for a menu item's title, subtitle, source, tag, icon target and style.
 */
package ui.menu;



import com.velnolor.app.widgets.bottomnavigation.MenuItem$Source;

public final class MenuItemHolder {
    public String title, subtitle;
    public MenuItem$Source source;
    public Object tag;
    public IconTarget iconTarget;
    public SpanState style;
}
