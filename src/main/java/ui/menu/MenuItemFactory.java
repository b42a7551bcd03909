/*
 * The constructor fills a fresh MenuItemHolder with the style, title, subtitle, source and icon
 * target it is given. create builds an Assets-sourced item with lottieFile as the title and
 * imagesFolder as the subtitle, and also stores the tag.
 */
package ui.menu;



import com.velnolor.app.widgets.bottomnavigation.MenuItem$Source;

public final class MenuItemFactory {
    public final MenuItemHolder data;

    public MenuItemFactory(
        String title,
        String subtitle,
        MenuItem$Source source,
        SpanState style,
        String drawableResIdHint,
        String drawableResIdBase,
        IconTarget target
    ) {
        MenuItemHolder holder = new MenuItemHolder();
        new IconTarget();
        this.data = holder;
        this.data.style = style;
        this.data.title = title;
        this.data.subtitle = subtitle;
        this.data.source = source;
        this.data.iconTarget = target;
    }

    /**
     * A menu item playing lottieFile from the assets, its images in imagesFolder.
     */
    public static MenuItemFactory create(String lottieFile, String imagesFolder, SpanState style, String tag) {
        MenuItemFactory factory = new MenuItemFactory(lottieFile, imagesFolder, MenuItem$Source.Assets, style, tag, "", new IconTarget());
        // Only create sets the tag, so the constructor alone leaves data.tag null.
        factory.data.tag = tag;
        return factory;
    }
}
