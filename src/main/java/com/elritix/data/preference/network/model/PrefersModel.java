/*
 * Holds one preference block read from JSON: the select type and section numbers plus the list of
 * selectable items, with Moshi generating its adapter from the annotated constructor.
 */
package com.elritix.data.preference.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PrefersModel {
    public final List<PrefersItemModel> select;
    public final int selectType;
    public final int section;

    public PrefersModel(@Json(name = "select_type") int selectType, @Json(name = "section") int section, @Json(name = "select") List<PrefersItemModel> select) {
        // A null list fails here, before any field is set.
        Intrinsics.checkNotNullParameter(select, "select");
        this.selectType = selectType;
        this.section = section;
        this.select = select;
    }
}
