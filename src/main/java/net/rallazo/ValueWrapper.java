/*
 * DiscoverPagerAdapter subclass carrying one value that is fixed when constructed.
 */
package net.rallazo;

import reactive.DiscoverPagerAdapter;

public abstract class ValueWrapper extends DiscoverPagerAdapter {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
