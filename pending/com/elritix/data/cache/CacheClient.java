package com.elritix.data.cache;

import android.content.Context;

import app.util.ModelMappersKt;

import com.squareup.moshi.Moshi;
import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CacheClient extends MmkvCache {

    /**
     * Each delegate is built on its first getValue call, not in the constructor.
     */
    public final Lazy serializer$delegate = LazyKt.lazy(new CacheClient$serializer$2(this));
    public final Lazy adapter$delegate = LazyKt.lazy(CacheClient$adapter$2.INSTANCE);
    public final Lazy adapterRequest$delegate = LazyKt.lazy(CacheClient$adapterRequest$2.INSTANCE);

    public CacheClient(Context context) {
        super(context);
        ModelMappersKt.requireParameterNotNull(context, "context");
    }

    /**
     * There is one store per book and purpose. Book 12 gives "book:12:catalog", and openChapter
     * gives "book:12:chapter".
     */
    public static MMKV openCatalog(int bookId) {
        return MMKV.q("book:" + bookId + ":catalog");
    }

    public static MMKV openChapter(int bookId) {
        return MMKV.q("book:" + bookId + ":chapter");
    }

    public final Moshi getSerializer() {
        Object value = this.serializer$delegate.getValue();
        ModelMappersKt.requireNotNullExpressionValue(value, "getValue(...)");
        return (Moshi) value;
    }

}
