package app.model;

import data.Item;

/**
 * Plain pair with no equals or hashCode, so instances compare by identity.
 */
public final class ItemPair {

    public final Item first;
    public final FeedbackInfo second;

    public ItemPair(Item item, FeedbackInfo feedbackInfo) {
        this.first = item;
        this.second = feedbackInfo;
    }
}
