/*
 * Base for DiscoverPagerAdapter subclasses that implement handle with an RxJava Consumer.
 */
package net.rallazo;

import reactive.DiscoverPagerAdapter;

import io.reactivex.functions.Consumer;

public abstract class AbstractAdHandler extends DiscoverPagerAdapter {
    public abstract void handle(Consumer consumer);
}
