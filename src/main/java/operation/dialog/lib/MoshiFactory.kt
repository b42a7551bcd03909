package operation.dialog.lib

import com.squareup.moshi.Moshi


/**
 * Each call builds a new Moshi; no instance is shared between calls.
 */
internal object MoshiFactory : () -> Moshi {
    override fun invoke(): Moshi = Moshi.Builder().build()
}
