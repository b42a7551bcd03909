/*
 * Holds one book topic's id, names, intro, cover and counters in public final fields, set once by
 * the constructor and never changed afterwards.
 */
package app.model;

/**
 * A book topic (a themed list of books) with its counters.
 */
public final class BookTopic {
    public final int id;
    public final String topicName;
    public final String shortName;
    public final String intro;
    /**
     * The add time is held twice, as text here and as a number below; nothing keeps the two in
     * step.
     */
    public final String addTime;
    public final int addTimeSeconds;
    public final String topicCover;
    public final int bookNum;
    public final int readNum;
    public final int userNum;

    /**
     * Stores each argument unchanged and checks none, so any string field may be null.
     */
    public BookTopic(int id, String topicName, String shortName, String intro, String addTime, int addTimeSeconds, String topicCover, int bookNum, int readNum, int userNum) {
        this.id = id;
        this.topicName = topicName;
        this.shortName = shortName;
        this.intro = intro;
        this.addTime = addTime;
        this.addTimeSeconds = addTimeSeconds;
        this.topicCover = topicCover;
        this.bookNum = bookNum;
        this.readNum = readNum;
        this.userNum = userNum;
    }
}
