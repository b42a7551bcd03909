/*
 * Converts between JSON objects and ChapterDownloadListModel, whose data key holds an array of
 * chapter items. fromJson reads the four known keys into locals and clears one mask bit per key.
 * It then uses the primary constructor when all four appeared, and a cached reflective defaults
 * constructor otherwise. toJson always writes all four keys. Keys, branches, bits and constructor
 * arguments share one order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ChapterDownloadListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChapterDownloadListModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
            "whole_subscribe",
            "dedicated_premium",
            "default_selected_number",
        )

    /**
     * Built from the parameterized List<ChapterDownloadItemModel> type, so Moshi supplies a list
     * adapter that reads each array element with the adapter it resolves for
     * ChapterDownloadItemModel.
     */
    private val listOfChapterDownloadItemModelAdapter: JsonAdapter<List<ChapterDownloadItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChapterDownloadItemModel::class.java,
            ),
            emptySet(),
            "data",
        )

    /**
     * Shared by all three Int properties; the name only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "wholeSubscribe")

    /**
     * Cached defaults constructor, found by reflection the first time a key is missing.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterDownloadListModel>? = null

    override fun fromJson(reader: JsonReader): ChapterDownloadListModel {
        // data stays null until its key is read. A null list reaches only the defaults
        // constructor, which swaps in the empty-list default.
        var data: List<ChapterDownloadItemModel>? = null
        var wholeSubscribe = 0
        var dedicatedPremium = 0
        var defaultSelectedNumber = 0
        // Each property read clears its bit; any bit left set means that property takes its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for data is rejected rather than treated as an empty list.
                    data = listOfChapterDownloadItemModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("data_", "data", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    wholeSubscribe = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    dedicatedPremium = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "dedicatedPremium",
                            "dedicated_premium",
                            reader
                        )
                    mask = mask and 4.inv()
                }

                3 -> {
                    defaultSelectedNumber = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "defaultSelected",
                            "default_selected_number",
                            reader
                        )
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key was read. Example: without
        // default_selected_number, bit 3 stays set, the mask is -8, and the else path fills
        // defaultSelected with 0.
        return if (mask == -16) {
            ChapterDownloadListModel(
                data as List<ChapterDownloadItemModel>,
                wholeSubscribe,
                dedicatedPremium,
                defaultSelectedNumber,
            )
        } else {
            // Some properties were absent: use the synthetic constructor that fills in defaults.
            val localConstructor =
                constructorRef ?: ChapterDownloadListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // After the four values come the mask and then null for the marker parameter.
            localConstructor.newInstance(
                data,
                wholeSubscribe,
                dedicatedPremium,
                defaultSelectedNumber,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChapterDownloadListModel?,
    ) {
        // Only non-null values are accepted; nullable uses need nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // An empty list is still written, as an empty array under data.
        writer.beginObject()
        writer.name("data")
        listOfChapterDownloadItemModelAdapter.toJson(writer, value.data)
        writer.name("whole_subscribe")
        intAdapter.toJson(writer, value.wholeSubscribe)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("default_selected_number")
        intAdapter.toJson(writer, value.defaultSelected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDownloadListModel)"
}
