/*
 * Converts BenefitsCardListModel<T> to and from JSON for an element type supplied by the caller.
 * The constructor takes exactly one Type for T and builds a single List<T> adapter that serves all
 * three keys. fromJson collects each list into a nullable local and swaps any list that never
 * appeared for an empty list. toJson writes the keys not_used, used and not_expire in fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BenefitsCardListModelJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<BenefitsCardListModel<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "not_used", "used", "not_expire"
    )

    /**
     * One adapter serves all three properties because they share the type List<T>; it is assigned
     * in init.
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>>

    init {
        // Throws IllegalArgumentException unless exactly one type is passed; passing two types,
        // for instance, produces the message "received 2".
        require(types.size == 1) {
            val errorMsg="TypeVariable mismatch: Expecting ${1} type for generic type variables [T], but received ${types.size}"
            return@require errorMsg
        }
        val tOrNullableAny = types[0]
        // newParameterizedType wraps the element type in List, so String becomes List<String> and
        // Moshi resolves a collection adapter for it.
        listOfTNullableAnyAdapter = moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java,
            tOrNullableAny), emptySet(), "unUseList")
    }

    override fun fromJson(reader: JsonReader): BenefitsCardListModel<T> {
        // Null here only means "key not seen yet"; an explicit JSON null still throws below, so
        // only a missing key reaches the emptyList fallback.
        var unUseList: List<T>? = null
        var usedList: List<T>? = null
        var loseList: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unUseList =
                        listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unUseList",
                            "not_used", reader)
                }
                1 -> {
                    usedList =
                        listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedList",
                            "used", reader)
                }
                2 -> {
                    loseList =
                        listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loseList",
                            "not_expire", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BenefitsCardListModel<T>(
            unUseList = unUseList ?: emptyList(),
            usedList = usedList ?: emptyList(),
            loseList = loseList ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: BenefitsCardListModel<T>?) {
        // Null is rejected; wrap the adapter with nullSafe() if null output is needed.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("not_used")
        listOfTNullableAnyAdapter.toJson(writer, value.unUseList)
        writer.name("used")
        listOfTNullableAnyAdapter.toJson(writer, value.usedList)
        writer.name("not_expire")
        listOfTNullableAnyAdapter.toJson(writer, value.loseList)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BenefitsCardListModel")
        append(')')
    }
}
