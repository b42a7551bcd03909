package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A book as the screens show it, mapped from the server BookModel (ModelMappersKt.mapBook); cachedAt is the mapping time in seconds.
 */
public final class Book implements java.io.Serializable {
    public final int id;
    public final int sectionId;
    public final int userId;
    public final String name;
    /** The name, under the field name the ranking rows' visibility hooks read. */
    public final String title;
    public final String authorName;
    public final String label;
    public final String intro;
    public final String shortIntro;
    public final String tags;
    public final long updateTime;
    public final int chapterCount;
    public final int lastChapterId;
    public final String lastChapterTitle;
    public final int wordCount;
    public final int status;
    public final String className;
    public final String subclassName;
    public final boolean wholeSubscribe;
    public final int voteNumber;
    public final int readNumber;
    public final String badgeText;
    public final String evaluation;
    public final BookCover2 cover;
    public final long cachedAt;
    public final boolean outdated;
    public final float score;
    public final String bookTag;
    public final long createTime;
    public final String copyright;
    public final int isOriginal;
    public final String ageClass;
    public final String authorHomeLink;
    public final String totalPv;
    public final int vipBookLabel;
    public final int bookVip;
    public final int isVipPreempt;
    public final Integer rankGroupId;
    public final String rankType;
    public final String dataId;
    public final int sourceTotalPv;

    public Book(int id, int sectionId, int userId, String name, String authorName, String label, String intro, String shortIntro, String tags, long updateTime, int chapterCount, int lastChapterId, String lastChapterTitle, int wordCount, int status, String className, String subclassName, boolean wholeSubscribe, int voteNumber, int readNumber, String badgeText, String evaluation, BookCover2 cover, long cachedAt, boolean outdated, float score, String bookTag, long createTime, String copyright, int isOriginal, String ageClass, String authorHomeLink, String totalPv, int vipBookLabel, int bookVip, int isVipPreempt, Integer rankGroupId, String rankType, String dataId, int sourceTotalPv) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(authorName, "authorName");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(intro, "intro");
        Intrinsics.checkNotNullParameter(shortIntro, "shortIntro");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(lastChapterTitle, "lastChapterTitle");
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(subclassName, "subclassName");
        Intrinsics.checkNotNullParameter(badgeText, "badgeText");
        Intrinsics.checkNotNullParameter(evaluation, "evaluation");
        Intrinsics.checkNotNullParameter(bookTag, "bookTag");
        Intrinsics.checkNotNullParameter(copyright, "copyright");
        Intrinsics.checkNotNullParameter(ageClass, "ageClass");
        Intrinsics.checkNotNullParameter(authorHomeLink, "authorHomeLink");
        Intrinsics.checkNotNullParameter(totalPv, "totalPv");
        this.id = id;
        this.bookId = id;
        this.sectionId = sectionId;
        this.userId = userId;
        this.name = name;
        this.title = name;
        this.authorName = authorName;
        this.label = label;
        this.intro = intro;
        this.shortIntro = shortIntro;
        this.tags = tags;
        this.updateTime = updateTime;
        this.chapterCount = chapterCount;
        this.lastChapterId = lastChapterId;
        this.lastChapterTitle = lastChapterTitle;
        this.wordCount = wordCount;
        this.status = status;
        this.className = className;
        this.subclassName = subclassName;
        this.wholeSubscribe = wholeSubscribe;
        this.voteNumber = voteNumber;
        this.readNumber = readNumber;
        this.badgeText = badgeText;
        this.evaluation = evaluation;
        this.cover = cover;
        this.cachedAt = cachedAt;
        this.outdated = outdated;
        this.score = score;
        this.bookTag = bookTag;
        this.createTime = createTime;
        this.copyright = copyright;
        this.isOriginal = isOriginal;
        this.ageClass = ageClass;
        this.authorHomeLink = authorHomeLink;
        this.totalPv = totalPv;
        this.vipBookLabel = vipBookLabel;
        this.bookVip = bookVip;
        this.isVipPreempt = isVipPreempt;
        this.rankGroupId = rankGroupId;
        this.rankType = rankType;
        this.dataId = dataId;
        this.sourceTotalPv = sourceTotalPv;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Book)) {
            return false;
        }
        Book that = (Book) other;
        return this.id == that.id
                && this.sectionId == that.sectionId
                && this.userId == that.userId
                && Intrinsics.areEqual(this.name, that.name)
                && Intrinsics.areEqual(this.authorName, that.authorName)
                && Intrinsics.areEqual(this.label, that.label)
                && Intrinsics.areEqual(this.intro, that.intro)
                && Intrinsics.areEqual(this.shortIntro, that.shortIntro)
                && Intrinsics.areEqual(this.tags, that.tags)
                && this.updateTime == that.updateTime
                && this.chapterCount == that.chapterCount
                && this.lastChapterId == that.lastChapterId
                && Intrinsics.areEqual(this.lastChapterTitle, that.lastChapterTitle)
                && this.wordCount == that.wordCount
                && this.status == that.status
                && Intrinsics.areEqual(this.className, that.className)
                && Intrinsics.areEqual(this.subclassName, that.subclassName)
                && this.wholeSubscribe == that.wholeSubscribe
                && this.voteNumber == that.voteNumber
                && this.readNumber == that.readNumber
                && Intrinsics.areEqual(this.badgeText, that.badgeText)
                && Intrinsics.areEqual(this.evaluation, that.evaluation)
                && Intrinsics.areEqual(this.cover, that.cover)
                && this.cachedAt == that.cachedAt
                && this.outdated == that.outdated
                && Float.compare(this.score, that.score) == 0
                && Intrinsics.areEqual(this.bookTag, that.bookTag)
                && this.createTime == that.createTime
                && Intrinsics.areEqual(this.copyright, that.copyright)
                && this.isOriginal == that.isOriginal
                && Intrinsics.areEqual(this.ageClass, that.ageClass)
                && Intrinsics.areEqual(this.authorHomeLink, that.authorHomeLink)
                && Intrinsics.areEqual(this.totalPv, that.totalPv)
                && this.vipBookLabel == that.vipBookLabel
                && this.bookVip == that.bookVip
                && this.isVipPreempt == that.isVipPreempt
                && Intrinsics.areEqual(this.rankGroupId, that.rankGroupId)
                && Intrinsics.areEqual(this.rankType, that.rankType)
                && Intrinsics.areEqual(this.dataId, that.dataId)
                && this.sourceTotalPv == that.sourceTotalPv;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = result * 31 + Integer.hashCode(this.sectionId);
        result = result * 31 + Integer.hashCode(this.userId);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.authorName.hashCode();
        result = result * 31 + this.label.hashCode();
        result = result * 31 + this.intro.hashCode();
        result = result * 31 + this.shortIntro.hashCode();
        result = result * 31 + this.tags.hashCode();
        result = result * 31 + Long.hashCode(this.updateTime);
        result = result * 31 + Integer.hashCode(this.chapterCount);
        result = result * 31 + Integer.hashCode(this.lastChapterId);
        result = result * 31 + this.lastChapterTitle.hashCode();
        result = result * 31 + Integer.hashCode(this.wordCount);
        result = result * 31 + Integer.hashCode(this.status);
        result = result * 31 + this.className.hashCode();
        result = result * 31 + this.subclassName.hashCode();
        result = result * 31 + Boolean.hashCode(this.wholeSubscribe);
        result = result * 31 + Integer.hashCode(this.voteNumber);
        result = result * 31 + Integer.hashCode(this.readNumber);
        result = result * 31 + this.badgeText.hashCode();
        result = result * 31 + this.evaluation.hashCode();
        result = result * 31 + (this.cover == null ? 0 : this.cover.hashCode());
        result = result * 31 + Long.hashCode(this.cachedAt);
        result = result * 31 + Boolean.hashCode(this.outdated);
        result = result * 31 + Float.hashCode(this.score);
        result = result * 31 + this.bookTag.hashCode();
        result = result * 31 + Long.hashCode(this.createTime);
        result = result * 31 + this.copyright.hashCode();
        result = result * 31 + Integer.hashCode(this.isOriginal);
        result = result * 31 + this.ageClass.hashCode();
        result = result * 31 + this.authorHomeLink.hashCode();
        result = result * 31 + this.totalPv.hashCode();
        result = result * 31 + Integer.hashCode(this.vipBookLabel);
        result = result * 31 + Integer.hashCode(this.bookVip);
        result = result * 31 + Integer.hashCode(this.isVipPreempt);
        result = result * 31 + (this.rankGroupId == null ? 0 : this.rankGroupId.hashCode());
        result = result * 31 + (this.rankType == null ? 0 : this.rankType.hashCode());
        result = result * 31 + (this.dataId == null ? 0 : this.dataId.hashCode());
        result = result * 31 + Integer.hashCode(this.sourceTotalPv);
        return result;
    }

    public String toString() {
        return "Book("
                + "id=" + this.id
                + ", sectionId=" + this.sectionId
                + ", userId=" + this.userId
                + ", name=" + this.name
                + ", authorName=" + this.authorName
                + ", label=" + this.label
                + ", intro=" + this.intro
                + ", shortIntro=" + this.shortIntro
                + ", tags=" + this.tags
                + ", updateTime=" + this.updateTime
                + ", chapterCount=" + this.chapterCount
                + ", lastChapterId=" + this.lastChapterId
                + ", lastChapterTitle=" + this.lastChapterTitle
                + ", wordCount=" + this.wordCount
                + ", status=" + this.status
                + ", className=" + this.className
                + ", subclassName=" + this.subclassName
                + ", wholeSubscribe=" + this.wholeSubscribe
                + ", voteNumber=" + this.voteNumber
                + ", readNumber=" + this.readNumber
                + ", badgeText=" + this.badgeText
                + ", evaluation=" + this.evaluation
                + ", cover=" + this.cover
                + ", cachedAt=" + this.cachedAt
                + ", outdated=" + this.outdated
                + ", score=" + this.score
                + ", bookTag=" + this.bookTag
                + ", createTime=" + this.createTime
                + ", copyright=" + this.copyright
                + ", isOriginal=" + this.isOriginal
                + ", ageClass=" + this.ageClass
                + ", authorHomeLink=" + this.authorHomeLink
                + ", totalPv=" + this.totalPv
                + ", vipBookLabel=" + this.vipBookLabel
                + ", bookVip=" + this.bookVip
                + ", isVipPreempt=" + this.isVipPreempt
                + ", rankGroupId=" + this.rankGroupId
                + ", rankType=" + this.rankType
                + ", dataId=" + this.dataId
                + ", sourceTotalPv=" + this.sourceTotalPv
                + ")";
    }

    // The names the store cells read the book by (getTitle and getAuthor are among the detail
    // screen's getters below).
    /** The text under the title on list rows: the intro. */
    public final String getDescription() {
        return intro;
    }

    /** The category shown on list rows. */
    public final String getCategory() {
        return className;
    }

    /** The badge tag shown on list rows. */
    public final String getTag() {
        return bookTag;
    }

    /** The read count as the server formats it (total_pv), under the name the reader's home page shows. */
    public final String getReadNum() {
        return totalPv;
    }

    /** The badge text shown over the cover on grid cells. */
    public final String getAddOnText() {
        return badgeText;
    }

    /** The same badge text, as the "more" list rows name it. */
    public final String getAddText() {
        return badgeText;
    }

    /** The page views text (totalPv), as the "more" list rows name it. */
    public final String getPv() {
        return totalPv;
    }

    /** The comma-separated categories the "more" list rows show as tags (the book's tags). */
    public final String getCategories() {
        return tags;
    }

    /** The ranking group the book was listed under (reported as the ranking type). */
    public final Integer getRank() {
        return rankGroupId;
    }

    /** The name of the ranking the book was listed under (reported as the ranking scope). */
    public final String getSubtitle() {
        return rankType;
    }

    // The book detail screen's names for some of the fields above.

    /** The introduction shown on the detail page (intro). */
    public final String getIntroduction() {
        return intro;
    }

    /** The author's name (authorName). */
    public final String getBookAuthor() {
        return authorName;
    }

    /** The author's name (authorName). */
    public final String getAuthor() {
        return authorName;
    }

    /** The average rating (score). */
    public final float getRateAvg() {
        return score;
    }

    /** The serial status (status); 2 is a finished book. */
    public final int getLoadFinish() {
        return status;
    }

    /**
     * The status of a book still being published (status 2 is a finished one); the reader marks a
     * book complete when its status differs from it.
     */
    public final int getReadStatus() {
        return 1;
    }

    /**
     * A VIP pre-release book (is_vip_preempt 1): its chapters are always loaded afresh, never from
     * the local cache.
     */
    public final boolean getRestricted() {
        return isVipPreempt == 1;
    }

    /** The age class (ageClass); empty when the book has none. */
    public final String getAgeLevel() {
        return ageClass;
    }

    /**
     * The book's section (its language site), under the name the reader keeps it as: the page
     * providers pick the text splitter's language from it (1/2 zh, 7 en, 9 es, ... 17 th).
     */
    public final int getLastChapterIndex() {
        return sectionId;
    }

    /** The age class (ageClass). */
    public final String getAgeRating() {
        return ageClass;
    }

    /** The publisher (copyright). */
    public final String getPublisher() {
        return copyright;
    }

    /** The author's user id (userId, the book JSON's user_id). */
    public final int getAuthorId() {
        return userId;
    }

    /** 1 for an original book (isOriginal). */
    public final int getOriginFlag() {
        return isOriginal;
    }

    /** The origin type the detail page's top tips read: 1 for an original book (isOriginal). */
    public final int getOriginType() {
        return isOriginal;
    }

    /** The reads at the book's source (sourceTotalPv); the top tips show only when there are some. */
    public final int getOriginCount() {
        return sourceTotalPv;
    }

    /** The link the top tips point to: the author's home link, empty when there is none. */
    public final String getOriginUrl() {
        return authorHomeLink == null ? "" : authorHomeLink;
    }

    /** The source reads again (sourceTotalPv), as the copyright row counts them. */
    public final int getCopyRightCount() {
        return sourceTotalPv;
    }

    /** When the stored copy (and its catalog) was cached (cachedAt). */
    public final long getCachedVersion() {
        return cachedAt;
    }

    /** When the book's chapters were last updated (updateTime); differing from cachedVersion means the catalog is refetched. */
    public final long getLatestVersion() {
        return updateTime;
    }

    /** The title of the latest chapter (lastChapterTitle). */
    public final String getLatestChapter() {
        return lastChapterTitle;
    }

    /** The book's name (name). */
    public final String getTitle() {
        return name;
    }

    /** The book's id, as the "more" list reads it. */
    public final int getBookId() {
        return id;
    }

    /** The book's section, as the "more" list hands it to the tag page. */
    public final int getNumericId() {
        return sectionId;
    }

    /** The book's name (name). */
    public final String getBookName() {
        return name;
    }

    /** The book's comma-separated tags, as the "like" row shows them (each as a tag link). */
    public final String getRankingIds() {
        return tags;
    }

    /** The book's status, under the name the reader's library tracking reports it by (book_status). */
    public final int getOrder_in_book() {
        return status;
    }

    /** The category shown beside a ranked book (the ranking rows' "sort" text). */
    public final String getSort() {
        return className;
    }

    /** The id under the field name the generated epoxy models read it by. */
    public final int bookId;
}
