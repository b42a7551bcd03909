/*
 * Holds a preference selection request: two integer codes and a non-null list of PrefersItemModel,
 * each bound to a JSON key by @Json and read by a generated Moshi adapter.
 */
package com.elritix.data.network.request;

import com.elritix.data.preference.network.model.PrefersItemModel;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PrefersModel {

    public final int selectType;
    public final int section;
    public final List select;

    public PrefersModel(@Json(name = "select_type") int selectType,
        @Json(name = "section") int section,
        @Json(name = "select") List<PrefersItemModel> select) {

        // A null list fails here, before any field is assigned.
        Intrinsics.checkNotNullParameter(select, "select");
        this.selectType = selectType;
        this.section = section;
        this.select = select;
    }
}
