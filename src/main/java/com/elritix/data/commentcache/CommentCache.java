/*
 * A cache on MmkvCache whose serializer is built lazily from CacheClientSerializer2.INSTANCE on
 * first access and reused afterwards.
 */
package com.elritix.data.commentcache;

import android.content.Context;

import com.elritix.data.cache.MmkvCache;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.util.ModelMappersKt;

public final class CommentCache extends MmkvCache {

    public CommentCache(Context context) {
        super(context);
        ModelMappersKt.requireParameterNotNull(context, "context");
    }

    public final Lazy serializer = LazyKt.lazy(CacheClientSerializer2.INSTANCE);
}
