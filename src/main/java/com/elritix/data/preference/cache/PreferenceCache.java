/*
 * Gives preference storage a Moshi instance on top of the MmkvCache base. The serializer is built
 * lazily from the factory that CacheClientSerializer2Kt supplies. It is created on the first
 * getMoshi call and reused afterwards.
 */
package com.elritix.data.preference.cache;

import android.content.Context;

import com.elritix.data.cache.MmkvCache;

import com.squareup.moshi.Moshi;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.util.ModelMappersKt;

public final class PreferenceCache extends MmkvCache {

    public final Lazy serializer;

    public PreferenceCache(Context context) {
        super(context);
        this.serializer = LazyKt.lazy(CacheClientSerializer2Kt.getCacheClientSerializer());
        ModelMappersKt.requireParameterNotNull(context, "context");
    }

    public final Moshi getMoshi() {
        Object value = this.serializer.getValue();
        // The lazy value must not be null; requireNotNullNamed fails otherwise.
        ModelMappersKt.requireNotNullNamed(value, "getValue(...)");
        return (Moshi) value;
    }
}
