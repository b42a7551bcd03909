/*
 * Wraps one support reply as a detail-list row of item type 2.
 */
package feeddetail;

/**
 * A support reply.
 */
public final class FeedbackContent extends DetailItem {
    public final data.ReplyInfo data;

    public FeedbackContent(data.ReplyInfo data) {
        super(2);
        this.data = data;
    }
}
