/*
 * Converts BindDeviceModel to and from a JSON object with keys "status" and "token". fromJson
 * walks the object once, reading known keys through boolean and string adapters taken from the
 * Moshi instance and skipping unknown ones, while a bit mask records which keys appeared. When
 * both appeared the primary constructor builds the model; otherwise a cached reflective call to
 * Kotlin's synthetic default-argument constructor lets the missing properties take their declared
 * defaults. toJson writes the two keys in a fixed order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.reader_group.buildCheckedString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import util.ObjectUtils
import java.lang.reflect.Constructor

class BindDeviceModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindDeviceModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "token")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isBound")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
    /**
     * Filled on first use. Concurrent first calls may each look it up, and later calls reuse
     * whichever one was stored.
     */
    @Volatile
    private var constructorRef: Constructor<BindDeviceModel>? = null
    override fun fromJson(reader: JsonReader): BindDeviceModel {
        var boolean: Boolean? = false
        var string: String? = null
        // Every bit starts set. Reading "status" clears bit 0 and reading "token" clears bit 1, so
        // a bit still set means that property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    boolean = booleanAdapter.fromJson(reader)
                    if (boolean == null) {
                        throw JsonUtil.unexpectedNull("isBound", "status", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    string = stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw JsonUtil.unexpectedNull("token", "token", reader)
                    }

                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }

        reader.endObject()
        val result: BindDeviceModel
        // 0xfffffffc means both bits were cleared. Example: JSON with only "token" leaves mask
        // 0xfffffffd with bit 0 still set, so the synthetic constructor gives isBound its default
        // of false.
        if (mask == 0xfffffffc.toInt()) {
            result = BindDeviceModel(
                isBound = boolean!!,
                token = string!!
            )
        } else {
            var constructor: Constructor<BindDeviceModel>? = constructorRef
            if (constructor == null) {
                constructor = BindDeviceModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, JsonUtil.defaultConstructorMarker)
                constructorRef = constructor
            }

            result = constructor.newInstance(boolean, string, mask, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: BindDeviceModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        val booleanAdapter = this.booleanAdapter
        ObjectUtils.writeBooleanThenName(value.isBound, booleanAdapter, writer, "token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String {
        return buildCheckedString(37, "GeneratedJsonAdapter(BindDeviceModel)", "toString(...)")
    }
}
