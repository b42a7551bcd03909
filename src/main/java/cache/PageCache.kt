package cache

import android.util.LruCache
import com.welvano.app.model.PageItem

/** Laid-out pages by chapter id; keeps the most recently used maxSize chapters. */
class PageCache(maxSize: Int) : LruCache<Int, PageItem>(maxSize)
