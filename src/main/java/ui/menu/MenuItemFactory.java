package ui.menu;

import androidx.core.view.b0_2;

import com.velnolor.app.widgets.bottomnavigation.MenuItem$Source;

public final class MenuItemFactory {
    public final MenuItemHolder data;

    /**
     * Copies style, title, subtitle, source and target into a new holder. tag stays null, and
     * neither drawable string is stored.
     */
    public MenuItemFactory(
        String title,
        String subtitle,
        MenuItem$Source source,
        SpanState style,
        String drawableResIdHint,
        String drawableResIdBase,
        b0_2 target
    ) {
        MenuItemHolder holder = new MenuItemHolder();
        new b0_2();
        this.data = holder;
        this.data.style = style;
        this.data.title = title;
        this.data.subtitle = subtitle;
        this.data.source = source;
        this.data.iconTarget = target;
    }
}
