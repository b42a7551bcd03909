package banner;

/** An item that a banner can show. */
public interface BannerItem {
}
