/*
 * Reads and writes AdsConfigModel as a JSON object with keys update_time and ads, handing the
 * values to a Long adapter and a List<AdConfigItemModel> adapter taken from the given Moshi.
 * fromJson keeps a bit mask of the keys it has seen. When both keys arrived it calls the primary
 * constructor; otherwise it calls a constructor found by reflection that takes the mask, and
 * caches that constructor in constructorRef. toJson always writes both keys in the same order.
 */
package group.deny.ad.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil
import app.util.ModelMappersKt

class AdsConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsConfigModel>() {
    /**
     * Looked up the first time an object is missing a key, then reused; volatile so that one
     * thread sees a reference stored by another.
     */
    @Volatile
    private var constructorRef: Constructor<AdsConfigModel>? = null
    /**
     * Index 0 is update_time and index 1 is ads, and the branches of fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("update_time", "ads"))
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updateTime")
    private val listOfAdConfigItemModelAdapter: JsonAdapter<List<AdConfigItemModel>> = moshi.adapter(ModelMappersKt.parameterizedTypeOf(List::class.java, AdConfigItemModel::class.java), emptySet(), "ads")

    @org.jetbrains.annotations.Nullable()
    public override fun fromJson(@org.jetbrains.annotations.NotNull()
    reader: JsonReader): AdsConfigModel? {
        // One bit per property; a bit is cleared once its property has been read
        var mutableResult: Int = -1
        var updateTime: Long = 0L
        var ads: List<AdConfigItemModel>? = null

        reader.beginObject()

        loop@
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
                continue@loop

            }
            0 -> {
                val value = this.longAdapter.fromJson(reader)
                // A JSON null here, or for ads below, throws rather than taking a default; a
                // repeated key overwrites the earlier value.
                updateTime = value ?: throw JsonUtil.unexpectedNull("updateTime", "update_time", reader)
                mutableResult = mutableResult and 1.inv()

                continue@loop

            }
            1 -> {
                ads = this.listOfAdConfigItemModelAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("ads", "ads", reader)
                mutableResult = mutableResult and 2.inv()

                continue@loop

            }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bit 0 and bit 1 leaves -4, so only an object with both keys
        // takes this path. With only update_time present the mask is -2, so bit 1 stays set and
        // the constructor below is told to supply ads.
        if (mutableResult == -4) {
            return AdsConfigModel(updateTime = updateTime, ads = ads as List<AdConfigItemModel>)
        } else {
            // Some properties are missing: let the defaults constructor fill them in
            val localConstructor: Constructor<AdsConfigModel> = this.constructorRef
                ?: AdsConfigModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(updateTime, ads, mutableResult, null)
        }
    }

    public override fun toJson(@org.jetbrains.annotations.NotNull()
    writer: JsonWriter, @org.jetbrains.annotations.Nullable()
    value: AdsConfigModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update_time")
        this.longAdapter.toJson(writer, value.updateTime)
        writer.name("ads")
        this.listOfAdConfigItemModelAdapter.toJson(writer, value.ads)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(AdsConfigModel)"

    }
}
