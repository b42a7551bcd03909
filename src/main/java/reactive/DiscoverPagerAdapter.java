package reactive;

/** The base that net.rallazo's AbstractAdHandler and ValueWrapper extend; it adds no members. */
public abstract class DiscoverPagerAdapter {
}
