package data;

import java.util.Collections;
import java.util.List;

/**
 * A reply in a feedback thread (from FeedDetailReplyModel): its text, when it was written (epoch
 * seconds), who wrote it. Replies carry no images; images is always empty.
 */
public final class ReplyInfo {
    public final int id;
    public final String content;
    public final long time;
    public final int userId;
    public final String nick;
    public final List<String> images = Collections.emptyList();

    public ReplyInfo(int id, String content, long time, int userId, String nick) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.userId = userId;
        this.nick = nick;
    }
}
