package ui.menu;

import androidx.core.view.b0_2;

import com.velnolor.app.widgets.bottomnavigation.MenuItem$Source;

/**
 * Plain data record; MenuItemFactory fills every field except tag.
 */
public final class MenuItemHolder {
    public String title, subtitle;
    public MenuItem$Source source;
    public Object tag;
    public b0_2 iconTarget;
    public SpanState style;
}
