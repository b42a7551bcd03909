package feeddetail;

/**
 * The first post of the thread, shown as the header.
 */
public final class FeedbackHeader extends DetailItem {
    public final app.model.FeedbackInfo data;

    public FeedbackHeader(app.model.FeedbackInfo data) {
        super(1);
        this.data = data;
    }

    /** The post under the name the click handler reads. */
    public final app.model.FeedbackInfo getInfo() {
        return data;
    }
}
