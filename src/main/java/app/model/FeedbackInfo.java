package app.model;

import java.util.List;

/**
 * One feedback post of the user (from UserFeedModel, see ModelMappersKt.mapUserFeed): the poster
 * (nick, avatar), the text, when it was posted (pubTime as the server wrote it, time in epoch
 * seconds), its type (1-based into use_feed_items) and type text, its images, how many replies it
 * has (backNum) and whether one is new (showTips).
 */
public final class FeedbackInfo {
    public final int id;
    public final String nick;
    // The same nick under the name the feedback list reads.
    public final String nickName;
    public final String avatar;
    public final String content;
    public final String pubTime;
    public final long time;
    public final int type;
    public final String typeContent;
    public final List<String> images;
    public final int backNum;
    public final boolean showTips;

    public FeedbackInfo(int id, String nick, String avatar, String content, String pubTime, long time, int type,
            String typeContent, List<String> images, int backNum, boolean showTips) {
        this.id = id;
        this.nick = nick;
        this.nickName = nick;
        this.avatar = avatar;
        this.content = content;
        this.pubTime = pubTime;
        this.time = time;
        this.type = type;
        this.typeContent = typeContent;
        this.images = images;
        this.backNum = backNum;
        this.showTips = showTips;
    }

    /** The type under the name the submit screen is opened with. */
    public final int getFeedType() {
        return type;
    }
}
