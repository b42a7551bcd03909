package app.model;

/**
 * Built by ModelMappersKt from its network model (fields in the order the mapper passes them).
 */
public final class StoreNavigation {
    public final String title;
    public final String url;
    public final String icon;
    public final String appLink;
    public final int sect;
    public final String action;

    public StoreNavigation(String title, String url, String icon, String appLink, int sect, String action) {
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.appLink = appLink;
        this.sect = sect;
        this.action = action;
    }
}
