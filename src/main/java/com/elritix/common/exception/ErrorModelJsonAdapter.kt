/*
 * Reads ErrorModel from JSON keys code and desc using Moshi's Int and String adapters, and writes
 * the two fields back inside an object. fromJson stores each known key in a local and clears that
 * key's bit in a mask, skipping unknown keys. The mask then chooses between the plain constructor
 * and Kotlin's defaults constructor, which is looked up by reflection once and cached. A JSON null
 * for either key throws instead of taking a default.
 */
package com.elritix.common.exception

import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.readNextInt
import app.framework.common.ui.reader_group.writeNamedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

internal class ErrorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<ErrorModel>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ErrorModel {
        // Every bit starts set, and a cleared bit means that key was read; reading both keys gives
        // -1 & ~1 & ~2 = -4.
        var localMask = -1
        // This starting value reaches ErrorModel only if code is never read, and then bit 0 stays
        // set, so the defaults constructor replaces it with -2.
        var localCode = readNextInt(reader, "reader", 0)
        var localDesc: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localCode = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("code", "code", reader)
                    localMask = localMask and 0x00000001.inv()
                }
                1 -> {
                    localDesc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    localMask = localMask and 0x00000002.inv()
                }
                -1 -> {
                    // An unknown key is skipped together with its value, so reading carries on at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (localMask == -4) {
            return ErrorModel(localCode as Int, localDesc as String)
        } else {
            // A key was missing: the defaults constructor takes the values, the mask and a marker,
            // and uses the declared default for each set bit. With only code present the mask is
            // -2, so desc gets its default.
            val localConstructor = constructorRef
                ?: ErrorModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            return localConstructor.newInstance(
                localCode,
                localDesc,
                localMask,
                null
            ) as ErrorModel
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        writeNamedValue(value.code, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }

    override fun toString(): String =
        buildCheckedString(32, "GeneratedJsonAdapter(ErrorModel)", "toString(...)")
}
