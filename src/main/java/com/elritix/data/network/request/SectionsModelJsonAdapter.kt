/*
 * Reads and writes SectionsModel as a JSON object whose only known key, section_ids, holds an
 * integer array. fromJson clears bit 0 of a mask when the key is found. It then builds the model
 * directly, or through Kotlin's default-argument constructor when the key was missing; that
 * constructor is looked up once and cached. Other keys are skipped. toJson always writes the array
 * back under section_ids.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SectionsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("section_ids")

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(
        IntArray::class.java,
        emptySet(),
        "sections"
    )

    @Volatile
    private var constructorRef: Constructor<SectionsModel>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SectionsModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SectionsModel? {
        // The mask stays -1 if section_ids is absent, and reading the key changes it to
        // 0xfffffffe.
        var mask0 = -1
        var sections: IntArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sections = intArrayAdapter.fromJson(reader)
                    // An explicit JSON null for section_ids throws instead of falling back to the
                    // empty default.
                    if (sections == null) {
                        throw Util.unexpectedNull(
                            "sections", "section_ids",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means the key was present, so the cast cannot fail.
        return if (mask0 == 0xfffffffe.toInt()) {
            SectionsModel(
                sections = sections as IntArray
            )
        } else {
            // With the mask at -1, bit 0 is set, so the constructor substitutes an empty IntArray
            // for the null passed in.
            val localConstructor: Constructor<SectionsModel> = this.constructorRef ?:
            SectionsModel::class.java.getDeclaredConstructor(IntArray::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                sections,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws. An empty array is still written, as [].
     */
    override fun toJson(writer: JsonWriter, value: SectionsModel?): Unit = if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
        writer.beginObject()
        writer.name("section_ids")
        intArrayAdapter.toJson(writer, value.sections)
        writer.endObject()
        Unit
    }
}
