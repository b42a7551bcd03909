/*
 * Converts AdConfigItemModel to and from JSON for Moshi. fromJson matches each key against
 * options, reads its value with the adapter for its type and clears that key's bit in a mask. When
 * all five keys were seen it calls the constructor directly; otherwise it uses a defaults-aware
 * constructor found by reflection and cached in constructorRef. toJson writes all five keys in a
 * fixed order.
 */
package operation.dialog.lib.data.network

import app.framework.common.ui.reader_group.writeIntValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil
import com.squareup.moshi.internal.Util

public class AdConfigItemModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<AdConfigItemModel>() {
    @Volatile
    private var constructorRef: Constructor<AdConfigItemModel>? = null

    /**
     * The position of each name here is the index that selectName returns, which the branches
     * below rely on.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "display", "refresh_time", "ad_id", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "display")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "refreshTime")

    public override fun fromJson(reader: JsonReader): AdConfigItemModel {
        var id: String? = null
        // These zeros are placeholders: a key that never appears keeps its mask bit set, and the
        // constructor then ignores the placeholder and uses the model default, so a missing type
        // becomes 1, not 0.
        var display: Int? = 0
        var refreshTime: Long? = 0L
        var adId: String? = null
        var type: Int? = 0
        // Starts with every bit set, and bits 0 to 4 follow the order of options. A repeated key
        // overwrites the earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws, and the error names both the property and its
                    // JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    display = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
                            "display", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    refreshTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshTime",
                            "refresh_time", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    adId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId",
                            "ad_id", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 4 of -1 gives -32. If type is missing, only bits 0 to 3 are cleared,
        // giving -16, so the slow path runs.
        return if (mask0 == -32) {
            // Every property was read, so no defaults are needed.
            AdConfigItemModel(
                id = id as String,
                display = display!!,
                refreshTime = refreshTime!!,
                adId = adId as String,
                type = type!!
            )
        } else {
            // Slow path, at least one has a default value and requires reflection.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: AdConfigItemModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The argument order matches the constructor lookup: the five values, then the mask,
            // then null for the marker.
            val obj = arrayOf(id, display, refreshTime, adId, type, mask0,
                    null)
            constructor.newInstance(*obj)
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: AdConfigItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("display")
        intAdapter.toJson(writer, value.display)
        writer.name("refresh_time")
        longAdapter.toJson(writer, value.refreshTime)
        writer.name("ad_id")
        stringAdapter.toJson(writer, value.adId)
        writer.name("type")
        writeIntValue(value.type, intAdapter, writer)
    }

    /**
     * 39 is the exact length of the built text: 21 + 17 + 1 characters.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AdConfigItemModel").append(')') }
}
