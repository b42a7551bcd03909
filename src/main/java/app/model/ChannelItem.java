package app.model;

/**
 * One channel entry of the store page: its deep link, id, title and cover image.
 */
public final class ChannelItem {
    public final String appLink;
    public final int id;
    public final String name;
    public final String cover;

    public ChannelItem(String appLink, int id, String name, String cover) {
        this.appLink = appLink;
        this.id = id;
        this.name = name;
        this.cover = cover;
    }
}
