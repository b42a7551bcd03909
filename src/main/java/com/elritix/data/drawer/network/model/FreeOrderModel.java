/*
 * Value class for a response of three parts: a list of FreeOrderChapterModel entries, an
 * EventInfoModel and a RecommendBookModels, each required non-null at construction. Moshi maps it
 * through FreeOrderModelJsonAdapter using the @Json key names.
 */
package com.elritix.data.drawer.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class FreeOrderModel {
    /**
     * Typed here as a raw List, although the constructor takes List<FreeOrderChapterModel>, so
     * reads from it need a cast.
     */
    public final List chapterList;
    public final EventInfoModel eventInfo;
    public final RecommendBookModels recommendBooks;

    public FreeOrderModel(@Json(name="chapter_list") List<FreeOrderChapterModel> chapterList, @Json(name="event_info") EventInfoModel eventInfo, @Json(name="recommend_books") RecommendBookModels recommendBooks) {
        Intrinsics.checkNotNullParameter(chapterList, "chapterList");
        Intrinsics.checkNotNullParameter(eventInfo, "eventInfo");
        Intrinsics.checkNotNullParameter(recommendBooks, "recommendBooks");
        this.chapterList = chapterList;
        this.eventInfo = eventInfo;
        this.recommendBooks = recommendBooks;
    }

    /**
     * All three parts are required, and the new instance stores the passed references directly.
     */
    public final FreeOrderModel copy(@Json(name="chapter_list") List<FreeOrderChapterModel> chapterList, @Json(name="event_info") EventInfoModel eventInfo, @Json(name="recommend_books") RecommendBookModels recommendBooks) {
        Intrinsics.checkNotNullParameter(chapterList, "chapterList");
        Intrinsics.checkNotNullParameter(eventInfo, "eventInfo");
        Intrinsics.checkNotNullParameter(recommendBooks, "recommendBooks");
        return new FreeOrderModel(chapterList, eventInfo, recommendBooks);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FreeOrderModel)) {
            return false;
        }
        FreeOrderModel freeOrderModel = (FreeOrderModel) other;
        // Equality is by content: the list compares element by element through List.equals, and
        // the other two parts through their own equals.
        if (!Intrinsics.areEqual(this.chapterList, freeOrderModel.chapterList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventInfo, freeOrderModel.eventInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.recommendBooks, freeOrderModel.recommendBooks);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * (31 * chapterList hash + eventInfo hash) + recommendBooks hash.
        return this.recommendBooks.hashCode() + ((this.eventInfo.hashCode() + (this.chapterList.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "FreeOrderModel(chapterList=" + this.chapterList + ", eventInfo=" + this.eventInfo + ", recommendBooks=" + this.recommendBooks + ")";
    }
}
