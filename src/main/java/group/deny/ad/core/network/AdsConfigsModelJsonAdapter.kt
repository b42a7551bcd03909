/*
 * Converts AdsConfigsModel to and from a JSON object whose update_time key feeds updateTime and
 * whose list key feeds the ads map of AdConfigModel values. While reading, a mask that starts at
 * -1 loses one bit for each property found, and unknown keys are skipped along with their values.
 * When a key is missing, the Kotlin defaults constructor gets the remaining bits and fills in 0 or
 * an empty mutable map, as AdsConfigsModel declares. Writing emits both keys every time.
 */
package group.deny.ad.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil
import app.util.ModelMappersKt
import com.elritix.data.network.model.AdConfigModel

class AdsConfigsModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsConfigsModel>() {
    @Volatile
    private var constructorRef: Constructor<AdsConfigsModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("update_time", "list"))
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updateTime")
    /**
     * The JSON name is list, but the Kotlin property is ads, so ads is the name given to Moshi and
     * to null errors.
     */
    private val mutableMapOfStringAdConfigModelAdapter: JsonAdapter<MutableMap<String, AdConfigModel>> = moshi.adapter(ModelMappersKt.parameterizedTypeOf(Map::class.java, String::class.java, AdConfigModel::class.java), emptySet(), "ads")

    @org.jetbrains.annotations.Nullable()
    public override fun fromJson(@org.jetbrains.annotations.NotNull()
    reader: JsonReader): AdsConfigsModel? {
        // One bit per property; a bit is cleared once its property has been read
        var mutableResult: Int = -1
        var updateTime: Long = 0L
        var ads: MutableMap<String, AdConfigModel>? = null

        reader.beginObject()

        loop@
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> {
                // selectName returns -1 for names outside options; the name and its whole value
                // are skipped, so extra fields are ignored.
                reader.skipName()
                reader.skipValue()
                continue@loop

            }
            0 -> {
                val value = this.longAdapter.fromJson(reader)
                updateTime = value ?: throw JsonUtil.unexpectedNull("updateTime", "update_time", reader)
                mutableResult = mutableResult and 1.inv()

                continue@loop

            }
            1 -> {
                ads = this.mutableMapOfStringAdConfigModelAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("ads", "list", reader)
                mutableResult = mutableResult and 2.inv()

                continue@loop

            }
            }
        }
        reader.endObject()
        // Both bits cleared gives -4. With only list present the mask is -3, so bit 0 stays set
        // and the constructor below supplies updateTime = 0 in place of the 0L read default.
        if (mutableResult == -4) {
            return AdsConfigsModel(updateTime = updateTime, ads = ads as MutableMap<String, AdConfigModel>)
        } else {
            // Some properties are missing: let the defaults constructor fill them in
            val localConstructor: Constructor<AdsConfigsModel> = this.constructorRef
                ?: AdsConfigsModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, MutableMap::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(updateTime, ads, mutableResult, null)
        }
    }

    public override fun toJson(@org.jetbrains.annotations.NotNull()
    writer: JsonWriter, @org.jetbrains.annotations.Nullable()
    value: AdsConfigsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update_time")
        this.longAdapter.toJson(writer, value.updateTime)
        writer.name("list")
        this.mutableMapOfStringAdConfigModelAdapter.toJson(writer, value.ads)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(AdsConfigsModel)"

    }
}
