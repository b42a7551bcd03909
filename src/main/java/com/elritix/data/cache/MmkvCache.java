package com.elritix.data.cache;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Base of the MMKV-backed caches (CacheClient, CommentCache, SearchCacheDatabase,
 * PreferenceCache): building one sets MMKV up under the app's files dir, which the caches' reads
 * and writes (MMKV.defaultMMKV() and the per-book stores) need first.
 */
public class MmkvCache {
    public MmkvCache(Context context) {
        MMKV.initialize(context);
    }
}
