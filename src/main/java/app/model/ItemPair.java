/*
 * Pairs a ReplyInfo with a FeedbackInfo in final fields; either may be null.
 */
package app.model;

import data.ReplyInfo;

public final class ItemPair {

    public final ReplyInfo first;
    public final FeedbackInfo second;

    public ItemPair(ReplyInfo item, FeedbackInfo feedbackInfo) {
        this.first = item;
        this.second = feedbackInfo;
    }
}
