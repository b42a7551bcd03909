package group.deny.ad.admob;

/** Banner cache entry: the load state of one banner ad unit. */
public final class BannerAdState extends AdState {
    public BannerAdState(LoadingState state, long loadedAtMillis) {
        super(state, loadedAtMillis);
    }
}
