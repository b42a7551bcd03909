package operation.dialog.lib

import com.squareup.moshi.Moshi
import serialization.AdapterFactory

/**
 * Each call builds a new Moshi; no instance is shared between calls.
 */
internal object OperationManagerSerializer2 : () -> Moshi {
    override fun invoke(): Moshi = AdapterFactory(2).build()
}
