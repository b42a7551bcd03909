/*
 * Holds twenty-one final fields for one entry, with equality, hashing and a debug string that all
 * depend on those values. Seven String fields are null-checked at construction. cover is the only
 * reference field left unchecked, and both equals and hashCode allow it to be null. The three
 * methods read the fields in the same declaration order and must stay in step. Leaving a compared
 * field out of hashCode still keeps the equals/hashCode contract, but hashing a field that equals
 * does not compare would break it.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AudioBookShelf {
    public final String badgeColor;
    public final String badgeText;
    public final int bookChapters;
    /**
     * May be null, because the constructor does not check it. equals compares it with
     * Intrinsics.areEqual and hashCode counts null as 0.
     */
    public final BookCover2 cover;
    public final int bookScore;
    public final int bookStatus;
    /**
     * This is a long, so hashCode folds its high and low 32-bit halves together instead of simply
     * truncating it.
     */
    public final long bookUpdate;
    public final int isGive;
    public final int lastChapterId;
    public final String lastChapterTitle;
    public final String bookName;
    /**
     * This is a double, so equals uses Double.compare instead of ==, which keeps equality
     * consistent with the Double-based hash.
     */
    public final double order;
    public final int orderFile;
    public final int sectionId;
    public final int tId;
    public final int top;
    public final String totalPv;
    public final int lastChapterCode;
    public final int readChapterCode;
    public final String className;
    public final String subclassName;


    /**
     * Checks only the seven String parameters, and each check throws, naming the parameter, before
     * any field is written. Primitive parameters cannot be null, and cover is stored as passed.
     */
    public AudioBookShelf(String badgeColor, String badgeText, int bookChapters, BookCover2 cover, int bookScore, int bookStatus, long bookUpdate, int isGive, int lastChapterId, String lastChapterTitle, String bookName, double order, int orderFile, int sectionId, int tId, int top, String totalPv, int lastChapterCode, int readChapterCode, String className, String subclassName) {
        Intrinsics.checkNotNullParameter(badgeColor, "badgeColor");
        Intrinsics.checkNotNullParameter(badgeText, "badgeText");
        Intrinsics.checkNotNullParameter(lastChapterTitle, "lastChapterTitle");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(totalPv, "totalPv");
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(subclassName, "subclassName");
        this.badgeColor = badgeColor;
        this.badgeText = badgeText;
        this.bookChapters = bookChapters;
        this.cover = cover;
        this.bookScore = bookScore;
        this.bookStatus = bookStatus;
        this.bookUpdate = bookUpdate;
        this.isGive = isGive;
        this.lastChapterId = lastChapterId;
        this.lastChapterTitle = lastChapterTitle;
        this.bookName = bookName;
        this.order = order;
        this.orderFile = orderFile;
        this.sectionId = sectionId;
        this.tId = tId;
        this.top = top;
        this.totalPv = totalPv;
        this.lastChapterCode = lastChapterCode;
        this.readChapterCode = readChapterCode;
        this.className = className;
        this.subclassName = subclassName;
    }

    public boolean equals(Object other) {
        // The same instance returns true at once. Otherwise the argument must be an
        // AudioBookShelf, and the fields are compared in declaration order. Each else branch below
        // is the early false for one field's mismatch. Strings and cover are compared with
        // Intrinsics.areEqual, a null-safe equals, and the ints and the long with ==.
        if (this != other) {
            if (other instanceof AudioBookShelf) {
                if (Intrinsics.areEqual(this.badgeColor, ((AudioBookShelf) other).badgeColor)) {
                    if (Intrinsics.areEqual(this.badgeText, ((AudioBookShelf) other).badgeText)) {
                        if (this.bookChapters == ((AudioBookShelf) other).bookChapters) {
                            // cover may be null on either side, and areEqual then returns true
                            // only when both are null.
                            if (Intrinsics.areEqual(this.cover, ((AudioBookShelf) other).cover)) {
                                if (this.bookScore == ((AudioBookShelf) other).bookScore) {
                                    if (this.bookStatus == ((AudioBookShelf) other).bookStatus) {
                                        if (this.bookUpdate == ((AudioBookShelf) other).bookUpdate) {
                                            if (this.isGive == ((AudioBookShelf) other).isGive) {
                                                if (this.lastChapterId == ((AudioBookShelf) other).lastChapterId) {
                                                    if (Intrinsics.areEqual(this.lastChapterTitle, ((AudioBookShelf) other).lastChapterTitle)) {
                                                        if (Intrinsics.areEqual(this.bookName, ((AudioBookShelf) other).bookName)) {
                                                            // Double.compare returns 0 for two NaNs and a
                                                            // nonzero value for 0.0 against -0.0, which == gets
                                                            // the other way round. Example: order 0.0 on one
                                                            // side and -0.0 on the other makes the objects
                                                            // unequal, even though 0.0 == -0.0 is true.
                                                            if (Double.compare(this.order, ((AudioBookShelf) other).order) == 0) {
                                                                if (this.orderFile == ((AudioBookShelf) other).orderFile) {
                                                                    if (this.sectionId == ((AudioBookShelf) other).sectionId) {
                                                                        if (this.tId == ((AudioBookShelf) other).tId) {
                                                                            if (this.top == ((AudioBookShelf) other).top) {
                                                                                if (Intrinsics.areEqual(this.totalPv, ((AudioBookShelf) other).totalPv)) {
                                                                                    if (this.lastChapterCode == ((AudioBookShelf) other).lastChapterCode) {
                                                                                        if (this.readChapterCode == ((AudioBookShelf) other).readChapterCode) {
                                                                                            if (Intrinsics.areEqual(this.className, ((AudioBookShelf) other).className)) {
                                                                                                if (Intrinsics.areEqual(this.subclassName, ((AudioBookShelf) other).subclassName)) {
                                                                                                    return true;
                                                                                                } else {
                                                                                                    return false;
                                                                                                }
                                                                                            } else {
                                                                                                return false;
                                                                                            }
                                                                                        } else {
                                                                                            return false;
                                                                                        }
                                                                                    } else {
                                                                                        return false;
                                                                                    }
                                                                                } else {
                                                                                    return false;
                                                                                }
                                                                            } else {
                                                                                return false;
                                                                            }
                                                                        } else {
                                                                            return false;
                                                                        }
                                                                    } else {
                                                                        return false;
                                                                    }
                                                                } else {
                                                                    return false;
                                                                }
                                                            } else {
                                                                return false;
                                                            }
                                                        } else {
                                                            return false;
                                                        }
                                                    } else {
                                                        return false;
                                                    }
                                                } else {
                                                    return false;
                                                }
                                            } else {
                                                return false;
                                            }
                                        } else {
                                            return false;
                                        }
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                // instanceof is false for null, so a null argument ends here.
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds all twenty-one fields with multiplier 31 and lets int overflow wrap. A null cover
        // adds 0. bookUpdate adds (int)(v ^ (v >>> 32)), the value Long.hashCode gives. For v =
        // 4294967297 (2^32 + 1), v >>> 32 is 1, the XOR is 2^32, and the int cast leaves 0. order
        // goes through Double.valueOf(order).hashCode(), which hashes the bit pattern. So 0.0 and
        // -0.0 hash differently, in line with equals.
        return (((((((((((((((((((this.badgeColor.hashCode() * 31 + this.badgeText.hashCode()) * 31 + this.bookChapters) * 31 + (this.cover == null ? 0 : this.cover.hashCode())) * 31 + this.bookScore) * 31 + this.bookStatus) * 31 + (int) (this.bookUpdate ^ (this.bookUpdate >>> 32))) * 31 + this.isGive) * 31 + this.lastChapterId) * 31 + this.lastChapterTitle.hashCode()) * 31 + this.bookName.hashCode()) * 31 + Double.valueOf(this.order).hashCode()) * 31 + this.orderFile) * 31 + this.sectionId) * 31 + this.tId) * 31 + this.top) * 31 + this.totalPv.hashCode()) * 31 + this.lastChapterCode) * 31 + this.readChapterCode) * 31 + this.className.hashCode()) * 31 + this.subclassName.hashCode();
    }

    public String toString() {
        // Lists the fields in declaration order. cover prints through its own toString, or as null
        // when absent, and order prints in Double.toString form, such as 1.0 rather than 1.
        return (new StringBuilder("AudioBookShelf(badgeColor="))
                .append(this.badgeColor)
                .append(", badgeText=")
                .append(this.badgeText)
                .append(", bookChapters=")
                .append(this.bookChapters)
                .append(", cover=")
                .append(this.cover)
                .append(", bookScore=")
                .append(this.bookScore)
                .append(", bookStatus=")
                .append(this.bookStatus)
                .append(", bookUpdate=")
                .append(this.bookUpdate)
                .append(", isGive=")
                .append(this.isGive)
                .append(", lastChapterId=")
                .append(this.lastChapterId)
                .append(", lastChapterTitle=")
                .append(this.lastChapterTitle)
                .append(", bookName=")
                .append(this.bookName)
                .append(", order=")
                .append(this.order)
                .append(", orderFile=")
                .append(this.orderFile)
                .append(", sectionId=")
                .append(this.sectionId)
                .append(", tId=")
                .append(this.tId)
                .append(", top=")
                .append(this.top)
                .append(", totalPv=")
                .append(this.totalPv)
                .append(", lastChapterCode=")
                .append(this.lastChapterCode)
                .append(", readChapterCode=")
                .append(this.readChapterCode)
                .append(", className=")
                .append(this.className)
                .append(", subclassName=")
                .append(this.subclassName)
                .append(")")
                .toString();
    }
}
