/*
 * Reads and writes SelectedModel as a JSON object of fourteen keys, for Moshi. In fromJson each
 * when branch reads one value with the shared string, int or nullable ImageModel adapter, rejects
 * null for the non-nullable fields and clears that field's bit in mask0. After the object closes,
 * a fully populated mask calls the constructor directly; otherwise the cached reflective defaults
 * constructor fills the gaps. toJson emits all fourteen keys in the same order, including
 * book_cover when it is null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class SelectedModelJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedModel>() {
    /**
     * Each key's position here must match its when branch in fromJson and the bit number cleared
     * there; reordering keys without renumbering would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "book_id",
        "desc",
        "title",
        "section_type", "cover", "width", "height", "subclass_name",
        "ad_type", "ad_link",
        "read_num", "like", "book_cover")

    /**
     * One String adapter serves all eight string fields; the last argument is the property name
     * Moshi uses when reporting errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * Shared by all five Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "sectionType")

    /**
     * Nullable adapter, so a JSON null for book_cover is stored rather than rejected.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    /**
     * Lazily cached reflective lookup of the defaults constructor; volatile makes the write
     * visible to other threads, and a race only costs a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SelectedModel>? = null

    override fun fromJson(reader: JsonReader): SelectedModel {
        var type: String? = null
        var bookId: String? = null
        var desc: String? = null
        var title: String? = null
        // Int locals start at 0 rather than null because the reflective call passes them to
        // primitive int parameters, which cannot take null; when a key is absent the mask makes
        // the constructor ignore this 0 and use the default.
        var sectionType: Int? = 0
        var cover: String? = null
        var width: Int? = 0
        var height: Int? = 0
        var subclassName: String? = null
        var adType: String? = null
        var adLink: String? = null
        var readNum: Int? = 0
        var like: Int? = 0
        var bookCover: ImageModel? = null
        // Bits 0 to 13 track the fourteen keys, and a set bit means that key was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name, which is
            // skipped along with its value; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    bookId = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    sectionType = intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("sectionType", "section_type",
                            reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    cover = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("cover", "cover", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    width = intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("width", "width", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    height = intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("height", "height", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    subclassName = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("subclassName", "subclass_name",
                            reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    adType = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("adType", "ad_type", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    adLink = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("adLink", "ad_link", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    readNum = intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("readNum", "read_num", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    like = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("like",
                            "like", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    // There is no null check here: a null book_cover is stored as null, but only a
                    // present key clears bit 13, so an absent key falls back to the declared
                    // default, which is also null.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 is -1 with the low 14 bits cleared, reached only when every key appeared;
        // missing only "like" leaves bit 12 set, giving 0xffffd000, and the reflective path runs.
        return if (mask0 == 0xffffc000.toInt()) {
            SelectedModel(
                    type = type!!,
                    bookId = bookId!!,
                    desc = desc!!,
                    title = title!!,
                    sectionType = sectionType!!,
                    cover = cover!!,
                    width = width!!,
                    height = height!!,
                    subclassName = subclassName!!,
                    adType = adType!!,
                    adLink = adLink!!,
                    readNum = readNum!!,
                    like = like!!,
                    bookCover = bookCover
            )
        } else {
            // The parameter list mirrors the property types in declaration order, followed by the
            // Int mask and the marker type Kotlin appends to its defaults constructor.
            val localConstructor = constructorRef ?:
                SelectedModel::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Integer.TYPE, String::class.java, Integer.TYPE, Integer.TYPE,
                        String::class.java, String::class.java, String::class.java,
                        Integer.TYPE, Integer.TYPE, ImageModel::class.java, Integer.TYPE,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The trailing null fills the marker parameter, and mask0 selects which arguments are
            // replaced by their defaults.
            localConstructor.newInstance(type, bookId, desc, title, sectionType, cover, width,
                    height, subclassName, adType, adLink, readNum, like, bookCover, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SelectedModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("book_id")
        stringAdapter.toJson(writer, value.bookId)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("section_type")
        intAdapter.toJson(writer, value.sectionType)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("ad_type")
        stringAdapter.toJson(writer, value.adType)
        writer.name("ad_link")
        stringAdapter.toJson(writer, value.adLink)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNum)
        writer.name("like")
        intAdapter.toJson(writer, value.like)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.endObject()
    }

    /**
     * 35 = a 21-character prefix + the 13-character name + the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
                append("GeneratedJsonAdapter(").append("SelectedModel").append(')')
            }
}
