/*
 * Holds one message record in twelve final fields plus two mutable flags, active and isActive.
 * copyAsRead builds a new record that matches the source in every final field except readStatus,
 * which it sets to 1. equals, hashCode and toString cover only the twelve final fields. Setting
 * the flags therefore changes neither equality nor an instance's place in a hash-based collection.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DLMessage {
    public final int id;
    public final String title;
    public final String content;
    public final String deepLink;
    public final String image;
    public final int dataType;
    public final int dataId;
    public final int readStatus;
    public final long createTime;
    public final long endTime;
    /**
     * May be null: the constructor does not check it, and equals and hashCode both allow for null.
     */
    public final Book book;
    public final String allMessageId;
    /** Set by the message list while the item's show-more control is shown. */
    public boolean active;

    /**
     * Set to true by the constructor. equals and hashCode ignore it.
     */
    public boolean isActive;

    /**
     * Checks five String parameters before any field is set and stores book as passed. active
     * keeps its default of false.
     */
    public DLMessage(int id, String title, String content, String deepLink, String image, int dataType, int dataId, int readStatus, long createTime, long endTime, Book book, String allMessageId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(allMessageId, "allMessageId");
        this.id = id;
        this.title = title;
        this.content = content;
        this.deepLink = deepLink;
        this.image = image;
        this.dataType = dataType;
        this.dataId = dataId;
        this.readStatus = readStatus;
        this.createTime = createTime;
        this.endTime = endTime;
        this.book = book;
        this.allMessageId = allMessageId;
        isActive = true;
    }

    /**
     * Reads every final field of the argument except readStatus and passes 1 in its place; the
     * argument itself is not changed. The flags are not carried over, so the copy starts with
     * active false and isActive true whatever the source held. A null argument throws on the first
     * field read. Example: a source with readStatus 0 yields a copy with readStatus 1, and the two
     * are not equal.
     */
    public static DLMessage copyAsRead(DLMessage dlMessage) {
        int id = dlMessage.id;
        String title = dlMessage.title;
        String content = dlMessage.content;
        String deepLink = dlMessage.deepLink;
        String image = dlMessage.image;
        int dataType = dlMessage.dataType;
        int dataId = dlMessage.dataId;
        long createTime = dlMessage.createTime;
        long endTime = dlMessage.endTime;
        Book book = dlMessage.book;
        String allMessageId = dlMessage.allMessageId;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(allMessageId, "allMessageId");
        return new DLMessage(id, title, content, deepLink, image, dataType, dataId, 1, createTime, endTime, book, allMessageId);
    }

    public boolean equals(Object other) {
        // Compares the twelve final fields in declaration order and returns false at the first
        // mismatch. Intrinsics.areEqual gives a null-safe equals for the Strings and book.
        if (this != other) {
            if (other instanceof DLMessage) {
                if (this.id == ((DLMessage) other).id) {
                    if (Intrinsics.areEqual(this.title, ((DLMessage) other).title)) {
                        if (Intrinsics.areEqual(this.content, ((DLMessage) other).content)) {
                            if (Intrinsics.areEqual(this.deepLink, ((DLMessage) other).deepLink)) {
                                if (Intrinsics.areEqual(this.image, ((DLMessage) other).image)) {
                                    if (this.dataType == ((DLMessage) other).dataType) {
                                        if (this.dataId == ((DLMessage) other).dataId) {
                                            if (this.readStatus == ((DLMessage) other).readStatus) {
                                                if (this.createTime == ((DLMessage) other).createTime) {
                                                    if (this.endTime == ((DLMessage) other).endTime) {
                                                        if (Intrinsics.areEqual(this.book, ((DLMessage) other).book)) {
                                                            if (Intrinsics.areEqual(this.allMessageId, ((DLMessage) other).allMessageId)) {
                                                                return true;
                                                            }

                                                            return false;
                                                        }

                                                        return false;
                                                    }

                                                    return false;
                                                }

                                                return false;
                                            }

                                            return false;
                                        }

                                        return false;
                                    }

                                    return false;
                                }

                                return false;
                            }

                            return false;
                        }

                        return false;
                    }

                    return false;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Starts from id itself and then folds with multiplier 31, letting overflow wrap. Each
        // long is reduced as (int)(v ^ (v >>> 32)), and a null book adds 0.
        return ((((((((((this.id * 31 + this.title.hashCode()) * 31 + this.content.hashCode()) * 31 + this.deepLink.hashCode()) * 31 + this.image.hashCode()) * 31 + this.dataType) * 31 + this.dataId) * 31 + this.readStatus) * 31 + (int) (this.createTime ^ (this.createTime >>> 32))) * 31 + (int) (this.endTime ^ (this.endTime >>> 32))) * 31 + (this.book == null ? 0 : this.book.hashCode())) * 31 + this.allMessageId.hashCode();
    }

    public String toString() {
        // Prints only the twelve final fields, so active and isActive do not appear.
        return (new StringBuilder("DLMessage(id="))
                .append(this.id)
                .append(", title=")
                .append(this.title)
                .append(", content=")
                .append(this.content)
                .append(", deepLink=")
                .append(this.deepLink)
                .append(", image=")
                .append(this.image)
                .append(", dataType=")
                .append(this.dataType)
                .append(", dataId=")
                .append(this.dataId)
                .append(", readStatus=")
                .append(this.readStatus)
                .append(", createTime=")
                .append(this.createTime)
                .append(", endTime=")
                .append(this.endTime)
                .append(", book=")
                .append(this.book)
                .append(", allMessageId=")
                .append(this.allMessageId)
                .append(")")
                .toString();
    }
}
