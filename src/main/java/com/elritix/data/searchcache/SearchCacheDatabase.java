/*
 * A cache built on MmkvCache that also provides a Moshi instance. The instance is created from
 * CacheClientSerializer2.INSTANCE the first time it is requested. getMoshi and getSerializer both
 * return that same instance.
 */
package com.elritix.data.searchcache;

import android.content.Context;

import com.elritix.data.cache.MmkvCache;

import com.squareup.moshi.Moshi;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.util.ModelMappersKt;

public final class SearchCacheDatabase extends MmkvCache {
    /**
     * Kotlin's lazy is synchronised by default, so the Moshi instance is built once and then
     * shared by all callers.
     */
    public final Lazy moshi$delegate = LazyKt.lazy(CacheClientSerializer2.INSTANCE);

    public SearchCacheDatabase(Context context) {
        super(context);
        ModelMappersKt.requireParameterNotNull(context, "context");
    }

    public final Moshi getMoshi() {
        Object value = this.moshi$delegate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Moshi) value;
    }

    // The Moshi instance, under the name the search-history cache (app.book.db.AppHelper) reads.
    public final Moshi getSerializer() {
        return getMoshi();
    }
}
