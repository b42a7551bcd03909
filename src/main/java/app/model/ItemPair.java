package app.model;

import feed.FeedDetailReply;

/**
 * Plain pair with no equals or hashCode, so instances compare by identity.
 */
public final class ItemPair {

    public final FeedDetailReply first;
    public final FeedbackInfo second;

    public ItemPair(FeedDetailReply item, FeedbackInfo feedbackInfo) {
        this.first = item;
        this.second = feedbackInfo;
    }
}
