package support

import com.squareup.moshi.Moshi

/**
 * The cache's Moshi builder under the name its lambdas call: `DownloadTaskRunnable(2)` was the
 * builder role (kind 2) of a merged class, and they use only add and build on it.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DownloadTaskRunnable(kind: Int): Moshi.Builder = Moshi.Builder()
