/*
 * Models one section of the store page: its title, books, banners, channels, tags, rank titles and
 * other lists, plus ids, counts and times. Twenty-four constructor arguments become final fields,
 * while state and remark stay writable and start as SUCCESS and an empty string. equals, hashCode
 * and toString cover those twenty-four fields but never state or remark, so changing the load
 * state never alters a section's equality or hash. copy builds a new section from an existing one
 * under a bit mask, and the getters expose some fields under other names.
 */
package app.model;

import com.elritix.domain.model.State;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

/**
 *
 * 推荐列表
 */
public final class StoreRecommend {

    /**
     * These typed lists are assigned from raw List parameters, so their element types are not
     * checked on the way in. A wrong element fails only when it is read as that type.
     */
    public final List<BannerData> banners;
    public final List<Book> books;
    public final int nextId;
    public final String showType;
    public final List navigations;
    public final String name;
    public final List typeList;
    /**
     * The only writable field besides remark. The constructor sets it to SUCCESS, and setState
     * refuses null.
     */
    public State state;
    public final List topics;
    public final List<TopTag> topTags;
    /**
     * getPosId, getId and getPosition (as text) all read posId, so changing how a section is
     * identified touches all three.
     */
    public final int posId;
    public final List personalCollectionBooks;
    public final long limitTime;
    public final List category;
    public final String action;

    public void setState(State state) {
        // Rejects null with a NullPointerException that names "<set-?>". Because state is outside
        // equals and hashCode, setting it never changes the object's hash.
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.state = state;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List getCategoryNew() {
        return categoryNew;
    }

    public final int showNum;
    public final int totalNum;
    public final String posName;
    public final List<ChannelItem> channels;
    public final List<RankTitle> rankTitleList;
    public final List<entity.StoreCategoryNew> categoryNew;
    public final String subtitle;
    public final String actionName;
    public final int type;
    public final long discountTime;

    public StoreRecommend(String name, String subtitle, List books, List topics, int type, long limitTime, int posId, List banners, List category,
                          List categoryNew, String actionName, String action, long discountTime, int nextId,
                          List channels,
                          List topTags,
                          List navigations,
                          String showType,
                          int showNum,
                          int totalNum,
                          String posName, List rankTitleList, List typeList, List personalCollectionBooks) {
        // Only the six String arguments are checked for null, and every list is stored as passed.
        // A null personalCollectionBooks is accepted here but makes hashCode throw, and copy
        // throws on any null list it carries over.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(actionName, "actionName");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(showType, "showType");
        Intrinsics.checkNotNullParameter(posName, "posName");
        this.name = name;
        this.subtitle = subtitle;
        this.books = books;
        this.topics = topics;
        this.type = type;
        this.limitTime = limitTime;
        this.posId = posId;
        this.banners = banners;
        this.category = category;
        this.categoryNew = categoryNew;
        this.actionName = actionName;
        this.action = action;
        this.discountTime = discountTime;
        this.nextId = nextId;
        this.channels = channels;
        this.topTags = topTags;
        this.navigations = navigations;
        this.showType = showType;
        this.showNum = showNum;
        this.totalNum = totalNum;
        this.posName = posName;
        this.rankTitleList = rankTitleList;
        this.typeList = typeList;
        this.personalCollectionBooks = personalCollectionBooks;
        // Neither value comes from an argument, so every new section starts in SUCCESS with an
        // empty remark.
        this.state = State.SUCCESS;
        this.remark = "";
        // result is not used
        Intrinsics.areEqual("tj", showType);
    }

    /**
     * Writable, and left out of equals, hashCode and toString, like state.
     */
    public String remark;

    /**
     * Each set bit of {@code i} takes the field from {@code source}; a clear bit takes the
     * matching argument or the type's default.
     */
    public static StoreRecommend copy(StoreRecommend source, List books, ArrayList rankTitleList, int i) {
        // Example: to keep everything from source but take new books and rankTitleList, set all 24
        // bits (16777215) and clear bits 4 and 2097152, giving 14680059. Clearing the bit of any
        // other reference field leaves that field null, and its check below then throws. Clearing
        // an int or long bit gives 0.
        String name = (i & 1) != 0 ? source.name : null;
        String subtitle = (i & 2) != 0 ? source.subtitle : null;
        List books2 = (i & 4) != 0 ? source.books : books;
        List topics = (i & 8) != 0 ? source.topics : null;
        int type = (i & 16) != 0 ? source.type : 0;
        long limitTime = (i & 32) != 0 ? source.limitTime : 0;
        int posId = (i & 64) != 0 ? source.posId : 0;
        List banners = (i & 128) != 0 ? source.banners : null;
        List category = (i & 256) != 0 ? source.category : null;
        List categoryNew = (i & 512) != 0 ? source.categoryNew : null;
        String actionName = (i & 1024) != 0 ? source.actionName : null;
        String action = (i &  2048) != 0 ? source.action : null;
        long discountTime = (i & 4096) != 0 ? source.discountTime : 0;
        int nextId = (i & 8192) != 0 ? source.nextId : 0;
        List channels = (i & 16384) != 0 ? source.channels : null;
        List topTags = (i & 32768) != 0 ? source.topTags : null;
        List navigations = (i & 65536) != 0 ? source.navigations : null;
        String showType = (i & 131072) != 0 ? source.showType : null;
        int showNum = (i & 262144) != 0 ? source.showNum : 0;
        int totalNum = (i & 524288) != 0 ? source.totalNum : 0;
        String posName = (i & 1048576) != 0 ? source.posName : null;
        List rankTitleList2 = (i & 2097152) != 0 ? source.rankTitleList : rankTitleList;
        List typeList = (i & 4194304) != 0 ? source.typeList : null;
        List personalCollectionBooks = (i & 8388608) != 0 ? source.personalCollectionBooks : null;
        // Throws NullPointerException on a null source even when no bit reads from it, as with i =
        // 0.
        source.getClass();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        // The books and rankTitleList arguments are checked only when their bit is clear. When the
        // bit is set, source's list is taken and checked instead.
        Intrinsics.checkNotNullParameter(books2, "books");
        Intrinsics.checkNotNullParameter(topics, "topics");
        Intrinsics.checkNotNullParameter(banners, "banners");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(categoryNew, "categoryNew");
        Intrinsics.checkNotNullParameter(actionName, "actionName");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(channels, "channels");
        Intrinsics.checkNotNullParameter(topTags, "topTags");
        Intrinsics.checkNotNullParameter(navigations, "navigations");
        Intrinsics.checkNotNullParameter(showType, "showType");
        Intrinsics.checkNotNullParameter(posName, "posName");
        Intrinsics.checkNotNullParameter(rankTitleList2, "rankTitleList");
        Intrinsics.checkNotNullParameter(typeList, "typeList");
        Intrinsics.checkNotNullParameter(personalCollectionBooks, "personalCollectionBooks");
        // source's state and remark are not carried over, so the copy starts with the
        // constructor's defaults.
        return new StoreRecommend(name, subtitle, books2, topics, type, limitTime, posId, banners, category, categoryNew, actionName, action, discountTime, nextId, channels, topTags, navigations, showType, showNum, totalNum, posName, rankTitleList2, typeList, personalCollectionBooks);
    }



    /**
     * These getters hand out the stored lists themselves, not copies.
     */
    public List getBooks() {
        return books;
    }
    public List getBanners() {
        return banners;
    }
    public List getChannels() {
        return channels;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StoreRecommend)) return false;
        StoreRecommend storeRecommend = (StoreRecommend) o;
        // Compares the twenty-four constructor fields in constructor order. state and remark are
        // left out, so two sections in different load states still compare equal.
        if (!Intrinsics.areEqual(name, storeRecommend.name)) return false;
        if (!Intrinsics.areEqual(subtitle, storeRecommend.subtitle)) return false;
        if (!Intrinsics.areEqual(books, storeRecommend.books)) return false;
        if (!Intrinsics.areEqual(topics, storeRecommend.topics)) return false;
        if (type != storeRecommend.type) return false;
        if (limitTime != storeRecommend.limitTime) return false;
        if (posId != storeRecommend.posId) return false;
        if (!Intrinsics.areEqual(banners, storeRecommend.banners)) return false;
        if (!Intrinsics.areEqual(category, storeRecommend.category)) return false;
        if (!Intrinsics.areEqual(categoryNew, storeRecommend.categoryNew)) return false;
        if (!Intrinsics.areEqual(actionName, storeRecommend.actionName)) return false;
        if (!Intrinsics.areEqual(action, storeRecommend.action)) return false;
        if (discountTime != storeRecommend.discountTime) return false;
        if (nextId != storeRecommend.nextId) return false;
        if (!Intrinsics.areEqual(channels, storeRecommend.channels)) return false;
        if (!Intrinsics.areEqual(topTags, storeRecommend.topTags)) return false;
        if (!Intrinsics.areEqual(navigations, storeRecommend.navigations)) return false;
        if (!Intrinsics.areEqual(showType, storeRecommend.showType)) return false;
        if (showNum != storeRecommend.showNum) return false;
        if (totalNum != storeRecommend.totalNum) return false;
        if (!Intrinsics.areEqual(posName, storeRecommend.posName)) return false;
        if (!Intrinsics.areEqual(rankTitleList, storeRecommend.rankTitleList)) return false;
        if (!Intrinsics.areEqual(typeList, storeRecommend.typeList)) return false;
        if (!Intrinsics.areEqual(personalCollectionBooks, storeRecommend.personalCollectionBooks)) return false;
        return true;
    }

    public String getName() {
        return name;
    }

    public int getPosId() {
        return posId;
    }

    /** The section's id, as the click and change reports send it (its position id). */
    public int getId() {
        return posId;
    }

    /** The section's position id as text: the block id the book cells' clicks report. */
    public String getPosition() {
        // String.valueOf gives the plain decimal form, so posId 12 yields "12" and a negative id
        // keeps its minus sign.
        return String.valueOf(posId);
    }

    public List getRankTitleList() {
        return rankTitleList;
    }

    @Override
    public final int hashCode() {
        // name is checked for null in the constructor, so this dereference cannot fail.
        // personalCollectionBooks, read at the end, is not checked there and needs a non-null
        // list.
        int result = name.hashCode() * 31;
        result = ObjectUtils.hashStringSeeded(subtitle, result, 31);
        result = ObjectUtils.hashListSeeded(books, result, 31);
        result = (ObjectUtils.hashListSeeded(topics, result, 31) + type) * 31;
        // limitTime, and discountTime further down, fold their two halves by XOR as Long.hashCode
        // does, so a limitTime of 7 adds 7.
        result = ((result + (int) (limitTime ^ (limitTime >>> 32))) * 31 + posId) * 31;
        result = ObjectUtils.hashListSeeded(banners, result, 31);
        result = ObjectUtils.hashListSeeded(category, result, 31);
        result = ObjectUtils.hashListSeeded(categoryNew, result, 31);
        result = ObjectUtils.hashStringSeeded(actionName, result, 31);
        result = ObjectUtils.hashStringSeeded(action, result, 31);
        result = ((result + (int) (discountTime ^ (discountTime >>> 32))) * 31 + nextId) * 31;
        result = ObjectUtils.hashListSeeded(channels, result, 31);
        result = ObjectUtils.hashListSeeded(topTags, result, 31);
        result = ObjectUtils.hashListSeeded(navigations, result, 31);
        result = ((ObjectUtils.hashStringSeeded(showType, result, 31) + showNum) * 31 + totalNum) * 31;
        result = ObjectUtils.hashStringSeeded(posName, result, 31);
        result = ObjectUtils.hashListSeeded(rankTitleList, result, 31);
        result = ObjectUtils.hashListSeeded(typeList, result, 31);
        // personalCollectionBooks joins by plain addition, with no further multiply by 31.
        return personalCollectionBooks.hashCode() + result;
    }

    public State getState() {
        return state;
    }

    public List getTopTags() {
        return topTags;
    }

    public int getType() {
        return type;
    }


    @Override
    public final String toString() {
        // The last list goes through ObjectUtils.appendListAndGet together with the closing
        // parenthesis. state and remark are not printed.
        return ObjectUtils.appendListAndGet(new StringBuilder("StoreRecommend(name=").append(name).append(", subtitle=").append(subtitle).append(", books=").append(books).append(", topics=").append(topics).append(", type=").append(type).append(", limitTime=").append(limitTime).append(", posId=").append(posId).append(", banners=").append(banners).append(", category=").append(category).append(", categoryNew=").append(categoryNew).append(", actionName=").append(actionName).append(", action=").append(action).append(", discountTime=").append(discountTime).append(", nextId=").append(nextId).append(", channels=").append(channels).append(", topTags=").append(topTags).append(", navigations=").append(navigations).append(", showType=").append(showType).append(", showNum=").append(showNum).append(", totalNum=").append(totalNum).append(", posName=").append(posName).append(", rankTitleList=").append(rankTitleList).append(", typeList=").append(typeList).append(", personalCollectionBooks="), personalCollectionBooks, ")");
    }

    /** The block's load state, by the name the top-tag click reads it. */
    public State getCurrentState() {
        // Reads the same field as getState.
        return state;
    }

    /** The link the block's title opens (its action). */
    public String getSchemeLink() {
        // getSchemeLink and getMoreLink return the same action value, so one section cannot send
        // its title and its more entries to different links.
        return action;
    }

    /** The link the block's "more" entries open (its action). */
    public String getMoreLink() {
        return action;
    }

    /** The titled channel row (section type 136) is drawn from the section's banners. */
    public final List<BannerData> getTitledChannels() {
        // Reads banners, not channels. getChannels is the accessor for the channels list.
        return banners;
    }
}
