package operation.dialog.lib

import com.squareup.moshi.a0_2
import serialization.AdapterFactory

/**
 * Each call builds a new a0_2; no instance is shared between calls.
 */
internal object OperationManagerSerializer2 : () -> a0_2 {
    override fun invoke(): a0_2 = a0_2(AdapterFactory(2))
}
