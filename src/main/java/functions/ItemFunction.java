package functions;

import io.reactivex.functions.Function;

/**
 * A function that ignores its input and gives back a fixed item, e.g. the fallback value of
 * onErrorReturn. kind tells the call sites apart; every kind gives the item.
 */
public final class ItemFunction implements Function<Object, Object> {
    public final Object item;
    public final int kind;

    public ItemFunction(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ignored) {
        return item;
    }
}
