/*
 * Gives the app per-book MMKV stores and a Moshi serializer built lazily. Catalog and chapter data
 * live in separate stores whose IDs come from the book id, and each paired instance method returns
 * the same store as its static counterpart. The serializer and the two JSON adapters are created
 * on first access through Kotlin lazy delegates.
 */
package com.elritix.data.cache;

import android.content.Context;

import app.util.ModelMappersKt;

import com.squareup.moshi.Moshi;
import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CacheClient extends MmkvCache {

    /**
     * Built on the first getSerializer call; the lambda is handed this client.
     */
    public final Lazy serializer$delegate = LazyKt.lazy(new CacheClientSerializerLambda(this));
    public final Lazy adapter$delegate = LazyKt.lazy(CacheClientAdapterLambda.INSTANCE);
    public final Lazy adapterRequest$delegate = LazyKt.lazy(CacheClientAdapterRequestLambda.INSTANCE);

    public CacheClient(Context context) {
        super(context);
        ModelMappersKt.requireParameterNotNull(context, "context");
    }

    // CacheClientSerializerLambda reads the two adapters through these with Kotlin's `by`/value.
    public final Lazy<com.elritix.data.network.adapter.CloudBookModelJsonAdapter> getAdapter() {
        return adapter$delegate;
    }

    public final Lazy<com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter> getAdapterRequest() {
        return adapterRequest$delegate;
    }

    public static MMKV catalogStore(int bookId) {
        // Example: book 12 opens the store with ID "book:12:catalog". No store is held here; each
        // call asks MMKV for the store by its ID.
        return MMKV.mmkvWithID("book:" + bookId + ":catalog");
    }

    public static MMKV chapterStore(int bookId) {
        return MMKV.mmkvWithID("book:" + bookId + ":chapter");
    }

    // Kotlin callers reach the two stores through an instance.
    public final MMKV openCatalog(int bookId) {
        return catalogStore(bookId);
    }

    public final MMKV openChapter(int bookId) {
        return chapterStore(bookId);
    }

    // The same stores, under the names the catalog refresh calls.
    public final MMKV catalogStorage(int bookId) {
        return catalogStore(bookId);
    }

    public final MMKV chapterStorage(int bookId) {
        return chapterStore(bookId);
    }

    public final Moshi moshi() {
        return getSerializer();
    }

    public final Moshi getMoshi() {
        return getSerializer();
    }

    /**
     * Forces the lazy delegate on the first call and returns the same Moshi afterwards; moshi()
     * and getMoshi() also go through here.
     */
    public final Moshi getSerializer() {
        Object value = this.serializer$delegate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Moshi) value;
    }

}
