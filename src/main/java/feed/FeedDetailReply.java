package feed;

/**
 * One reply in a feedback thread: who wrote it (userId, nick), when (createTime, seconds) and its text.
 */
public final class FeedDetailReply {
    public final int id;
    public final String content;
    public final long createTime;
    public final int userId;
    public final String nick;

    public FeedDetailReply(int id, String content, long createTime, int userId, String nick) {
        this.id = id;
        this.content = content;
        this.createTime = createTime;
        this.userId = userId;
        this.nick = nick;
    }
}
