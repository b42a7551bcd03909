package data;

import java.util.List;

/**
 * A reply of the support team to a feedback post (from FeedDetailReplyModel): its text, when it
 * was written (epoch seconds), the images attached and who wrote it.
 */
public final class ReplyInfo {
    public final int id;
    public final String content;
    public final long time;
    public final List<String> images;
    public final String nick;

    public ReplyInfo(int id, String content, long time, List<String> images, String nick) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.images = images;
        this.nick = nick;
    }
}
