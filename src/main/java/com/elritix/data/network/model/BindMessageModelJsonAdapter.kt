/*
 * Reads and writes BindMessageModel as a JSON object whose only known key is "accounts", a list of
 * strings parsed through a List<String> adapter from Moshi. Unknown keys are skipped, and a JSON
 * null for "accounts" throws. A one-bit mask decides whether the primary constructor or the cached
 * synthetic default-argument constructor builds the result.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class BindMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindMessageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accounts")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "accounts")
    /**
     * Filled lazily by fromJson and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<BindMessageModel>? = null
    override fun fromJson(reader: JsonReader): BindMessageModel {
        var list: List<String>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Any index other than -1 can only mean "accounts", because the options hold a single
            // name.
            if (reader.selectName(options) != -1) {
                list = listOfStringAdapter.fromJson(reader)
                if (list == null) {
                    throw JsonUtil.unexpectedNull("accounts", "accounts", reader)
                }
                mask = mask and 0xfffffffe.toInt()
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }

        reader.endObject()
        val result: BindMessageModel
        // 0xfffffffe means "accounts" was read. An untouched mask of -1, as for {}, routes to the
        // synthetic constructor, which gives accounts its default empty list.
        if (mask == 0xfffffffe.toInt()) {
            result = BindMessageModel(list!!)
        } else {
            var constructor: Constructor<BindMessageModel>? = constructorRef
            if (constructor == null) {
                constructor = BindMessageModel::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.defaultConstructorMarker)
                constructorRef = constructor
            }

            result = constructor.newInstance(list, mask, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: BindMessageModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accounts")
        listOfStringAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BindMessageModel)"
    }
}
