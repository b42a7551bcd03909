package com.elritix.data.comment

import app.book.db.TaggedHolder
import app.tagged.TaggedDelegate
import com.elritix.data.commentcache.CommentCache
import com.squareup.moshi.Moshi

// The comment store's parts under the names the chapter end-comment cacher reads them by.

/** The comment cache's delegate (the first slot of the comment store). */
val TaggedHolder.commentCacheSource: TaggedDelegate
    get() = first as TaggedDelegate

/** The comment cache that the delegate wraps. */
val TaggedDelegate.cache: CommentCache
    get() = payload as CommentCache

/** The comment cache's lazily built Moshi. */
@Suppress("UNCHECKED_CAST")
val CommentCache.moshi: Lazy<Moshi>
    get() = serializer as Lazy<Moshi>

/** The comment_like table's insert-or-replace adapter (the second slot of the comment DAO). */
@Suppress("UNCHECKED_CAST")
val app.holder.TypedHolder.likeAdapter: androidx.room.EntityInsertionAdapter<Any>
    get() = secondary as androidx.room.EntityInsertionAdapter<Any>
