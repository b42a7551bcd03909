/*
 * Converts between JSON objects and ChapterDetailModel with Moshi, mapping snake_case keys such as
 * prev_chapter and utime onto the model's properties. fromJson reads keys in any order into local
 * variables and clears one bit of a mask for each key it sees. If all eight keys were present it
 * builds the model with the primary constructor; otherwise it uses Kotlin's synthetic defaults
 * constructor, cached in constructorRef. toJson writes the same eight keys back in a fixed order.
 * prev_chapter and next_chapter are read and written by a Moshi adapter for this same model type,
 * so chapters can nest.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class ChapterDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChapterDetailModel>() {

    /**
     * Each key's position in this list is the index selectName returns, and fromJson's when
     * branches and mask bits follow that index, so reordering the keys means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "vip", "prev_chapter", "next_chapter", "content", "utime", "chapter_code"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Reads prev_chapter and next_chapter; its result is stored without a null check, so JSON null
     * leaves the property null.
     */
    private val nullableChapterDetailModelAdapter: JsonAdapter<ChapterDetailModel?> =
        moshi.adapter(ChapterDetailModel::class.java, emptySet(), "prevChapter")

    @Volatile
    private var constructorRef: Constructor<ChapterDetailModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChapterDetailModel)"
    }

    override fun fromJson(reader: JsonReader): ChapterDetailModel {
        // Starting values of 0 keep the later casts valid; for an absent key the synthetic
        // constructor ignores the value passed and applies the model's own default.
        var id: Int? = 0
        var name: String? = null
        var vip: Int? = 0
        var prevChapter: ChapterDetailModel? = null
        var nextChapter: ChapterDetailModel? = null
        var content: String? = null
        var hash: Int? = 0
        var chapterCode: Int? = 0
        // Each bit that is still set marks a property that was absent and takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1 and is skipped along with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null for a non-null property throws rather than falling back to the
                    // default.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    vip = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("vip", "vip", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    prevChapter = nullableChapterDetailModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    nextChapter = nullableChapterDetailModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    hash = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hash", "utime", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    chapterCode = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("chapterCode", "chapter_code", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all eight low bits of -1 gives 0xFFFFFF00, which is -256. If only content were
        // missing, mask0 would be -256 plus 0x20, that is -224, and the else branch would run.
        if (mask0 == -256) {
            // Every property was present, so the primary constructor can be used.
            return ChapterDetailModel(
                id as Int,
                name as String,
                vip as Int,
                prevChapter,
                nextChapter,
                content as String,
                hash as Int,
                chapterCode as Int
            )
        } else {
            // The parameter types mirror the eight properties, followed by one Int for the mask
            // and the marker type that distinguishes the synthetic constructor from the primary
            // one.
            val localConstructor: Constructor<ChapterDetailModel> = this.constructorRef
                ?: ChapterDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ChapterDetailModel::class.java,
                    ChapterDetailModel::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Each set bit in mask0 makes the constructor replace that argument with its default;
            // null fills the marker slot.
            return localConstructor.newInstance(
                id,
                name,
                vip,
                prevChapter,
                nextChapter,
                content,
                hash,
                chapterCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChapterDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("prev_chapter")
        nullableChapterDetailModelAdapter.toJson(writer, value.prevChapter)
        writer.name("next_chapter")
        nullableChapterDetailModelAdapter.toJson(writer, value.nextChapter)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("utime")
        // The hash property is written under the utime key, which is the key fromJson reads at
        // index 6.
        intAdapter.toJson(writer, value.hash)
        writer.name("chapter_code")
        intAdapter.toJson(writer, value.chapterCode)
        writer.endObject()
    }
}
