/*
 * Formats a byte count in whole GB, MB or KB, showing only the largest non-zero unit.
 */
package com.velnolor.app.ui.settings

internal object ImageCacheSizeFormatter : Function1<Long, String> {
    override fun invoke(size: Long): String {
        // For example, 1,610,612,736 bytes gives gb=1 and prints 1GB, dropping the 512 MB
        // remainder; under 1024 bytes prints 0KB.
        val gb = (size / (1024 * 1024 * 1024)).toInt()
        val mb = (size % (1024 * 1024 * 1024) / (1024 * 1024)).toInt()
        val kb = (size % (1024 * 1024) / 1024).toInt()
        return when {
            gb != 0 -> "${gb}GB"
            mb != 0 -> "${mb}MB"
            kb != 0 -> "${kb}KB"
            else -> "0KB"
        }
    }
}
