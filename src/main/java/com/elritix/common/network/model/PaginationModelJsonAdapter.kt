/*
 * Reads and writes PaginationModel JSON with Moshi, mapping the keys data, total, next_offset and
 * next_id to its four properties. Construction builds one delegate adapter per property, with the
 * list adapter parameterized by the single type argument. fromJson records which keys appeared in
 * a bit mask. If all four were read, it calls the primary constructor; otherwise it calls a
 * reflected default-applying constructor, cached in constructorRef. toJson writes the four keys in
 * a fixed order.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PaginationModelJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<PaginationModel<T>>() {
    init {
        // PaginationModel has exactly one type parameter, and types[0] is read below, so any other
        // count is rejected.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    /**
     * The index of each name here is what selectName returns, so these positions must match the 0
     * to 3 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "next_offset", "next_id")
    /**
     * Builds the adapter for List of types[0]; for example, T = String gives a List<String>
     * adapter.
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, types[0]),
            emptySet(),
            "data"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "total")

    /**
     * Uses the boxed Integer class so that a JSON null for next_offset reads as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(java.lang.Integer::class.java, emptySet(), "next")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextToken")

    override fun fromJson(reader: JsonReader): PaginationModel<T> {
        // Each cleared bit marks a property read from the JSON; the others keep their defaults.
        var localVarBits = -1
        var dataVar0: List<T>? = null
        var totalVar1: Int? = 0
        // A missing next_offset leaves null here, but its bit stays set, so the default
        // constructor substitutes 0. An explicit JSON null stays null.
        var nextOffsetVar2: Int? = null
        var nextTokenVar3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra server fields do not stop
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // data is non-nullable in the model, so a JSON null here throws instead of
                    // being stored.
                    dataVar0 = listOfTNullableAnyAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("data_", "data", reader)
                    // Clears bit 0. Starting from -1, this gives 0xfffffffe; the other branches
                    // clear bits 1, 2 and 3 the same way.
                    localVarBits = localVarBits and 0xfffffffe.toInt()
                }
                1 -> {
                    totalVar1 = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("total", "total", reader)
                    localVarBits = localVarBits and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null is stored and still clears the bit, so null overrides the
                    // default of 0.
                    nextOffsetVar2 = nullableIntAdapter.fromJson(reader)
                    localVarBits = localVarBits and 0xfffffffb.toInt()
                }
                3 -> {
                    nextTokenVar3 = nullableStringAdapter.fromJson(reader)

                    localVarBits = localVarBits and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits are cleared. For example, JSON with only data and
        // total leaves 0xfffffffc, which takes the reflective path.
        val localVarResult = if (localVarBits != 0xfffffff0.toInt()) {
            // Missing properties go through the synthetic constructor that applies the defaults.
            @Suppress("UNCHECKED_CAST")
            val localVarConstructor = this.constructorRef ?: (PaginationModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                java.lang.Integer::class.java,
                String::class.java,
                Integer.TYPE,
                JsonUtil.defaultConstructorMarker
            ) as Constructor<PaginationModel<T>>).also {
                // Cached in the volatile field, so later parses skip the reflective lookup.
                this.constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with their declared
            // defaults, and the trailing null fills the marker parameter.
            localVarConstructor.newInstance(
                dataVar0,
                totalVar1,
                nextOffsetVar2,
                nextTokenVar3,
                localVarBits,
                null
            )
        } else {
            // All four keys were read, so data and total hold values that passed the null checks
            // above.
            PaginationModel(
                data = dataVar0 as List<T>,
                total = totalVar1 as Int,
                next = nextOffsetVar2,
                nextToken = nextTokenVar3
            )
        }

        return localVarResult
    }

    @Volatile
    private var constructorRef: Constructor<PaginationModel<T>>? = null

    override fun toJson(writer: JsonWriter, value_: PaginationModel<T>?) {
        // This adapter does not accept null values; callers must wrap it with nullSafe to write
        // them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject().run {
            name("data")
            listOfTNullableAnyAdapter.toJson(writer, value_.data)
            name("total")
            intAdapter.toJson(writer, value_.total)
            name("next_offset")
            nullableIntAdapter.toJson(writer, value_.next)
            name("next_id")
            nullableStringAdapter.toJson(writer, value_.nextToken)
            endObject()
        }
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PaginationModel").append(')')
    }
}
