package helpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** Writing helpers shared by the generated adapters. */
object CommonHelpers {
    /** Writes [value] with [adapter], then the key [nextName] of the field written after it. */
    @JvmStatic
    fun writeNamedLong(value: Long, adapter: JsonAdapter<Long>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }
}
