/*
 * Immutable value holder for one recommendation block: three strings, three ints and a list of
 * RecommendBookModel. The constructor and copy both reject a null name, title, deepLink or data
 * through Intrinsics checks, and copy has no defaults, so every field must be given. equals and
 * hashCode both use all seven fields, and toString prints them in declaration order. The @Json
 * names on the parameters set the JSON keys, which differ from the parameter names only for pos_id
 * and deep_link.
 */
package com.elritix.data.drawer.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import util.ObjectUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * With generateAdapter set, Moshi looks up a generated adapter class named after this class, here
 * RecommendBookModelsJsonAdapter, instead of using reflection.
 */
@JsonClass(generateAdapter = true)
public final class RecommendBookModels {
    public final String name;
    public final int posType;
    public final int posId;
    public final String title;
    public final int tjNum;
    public final String deepLink;
    public final List<RecommendBookModel> data;

    /**
     * Builds a new instance from all seven arguments; nothing is taken from this object, and the
     * same four null checks run again in the constructor.
     */
    public final RecommendBookModels copy(@Json(name = "name") String name, @Json(name = "posType") int posType, @Json(name = "pos_id") int posId, @Json(name = "title") String title, @Json(name = "tjNum") int tjNum, @Json(name = "deep_link") String deepLink, @Json(name = "data") List<RecommendBookModel> data) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(data, "data");
        return new RecommendBookModels(name, posType, posId, title, tjNum, deepLink, data);
    }

    public RecommendBookModels(@Json(name = "name") String name, @Json(name = "posType") int posType, @Json(name = "pos_id") int posId, @Json(name = "title") String title, @Json(name = "tjNum") int tjNum, @Json(name = "deep_link") String deepLink, @Json(name = "data") List<RecommendBookModel> data) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(data, "data");
        this.name = name;
        this.posType = posType;
        this.posId = posId;
        this.title = title;
        this.tjNum = tjNum;
        this.deepLink = deepLink;
        this.data = data;
    }

    @Override
    public final int hashCode() {
        // The running value starts from name and folds in posType and posId with multiplier 31, so
        // a name hash h with posType 1 and posId 2 gives ((h*31+1)*31+2)*31. That value passes
        // through ObjectUtils.hashStringSeeded with title, tjNum is added and the sum multiplied
        // by 31, the result passes through hashStringSeeded again with deepLink, and data's hash
        // is added last.
        return this.data.hashCode() + ObjectUtils.hashStringSeeded(this.deepLink, (ObjectUtils.hashStringSeeded(this.title, ((((this.name.hashCode() * 31) + this.posType) * 31) + this.posId) * 31, 31) + this.tjNum) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("RecommendBookModels(name=").append(this.name).append(", posType=").append(this.posType).append(", posId=").append(this.posId).append(", title=").append(this.title).append(", tjNum=").append(this.tjNum).append(", deepLink=").append(this.deepLink).append(", data=");
        List<RecommendBookModel> list = this.data;
        // The builder already ends with "data="; ObjectUtils.appendListAndGet receives the list
        // and the closing ")" and its result is the returned string.
        return ObjectUtils.appendListAndGet(append, list, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendBookModels)) {
            return false;
        }
        RecommendBookModels models = (RecommendBookModels) other;
        // References are compared with Intrinsics.areEqual and ints with ==, so data matches by
        // the list's own equals, element by element, not by identity.
        return Intrinsics.areEqual(this.name, models.name) && this.posType == models.posType && this.posId == models.posId && Intrinsics.areEqual(this.title, models.title) && this.tjNum == models.tjNum && Intrinsics.areEqual(this.deepLink, models.deepLink) && Intrinsics.areEqual(this.data, models.data);
    }
}
