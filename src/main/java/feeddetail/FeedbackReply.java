package feeddetail;

/**
 * A later post of the user in the thread.
 */
public final class FeedbackReply extends DetailItem {
    public final app.model.FeedbackInfo data;

    public FeedbackReply(app.model.FeedbackInfo data) {
        super(3);
        this.data = data;
    }
}
