/*
 * Converts JSON objects with snake_case keys into BookSetDetailModel and back, using Moshi's
 * JsonReader and JsonWriter. fromJson matches each key against a fixed options list and reads its
 * value with one of three shared delegate adapters. For each parameter it reads, it clears one bit
 * of a mask. When every key was present, the model is built with its normal constructor. Otherwise
 * a cached reflective constructor receives the mask, so the parameters that were not seen take the
 * model's own default values. toJson writes all twenty keys in the same fixed order.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class BookSetDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookSetDetailModel>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * rely on that position, so this order must match them: index 0 is book_addon_icon and index
     * 19 is whole_price.
     */
    private val options = JsonReader.Options.of("book_addon_icon", "book_cover", "book_id", "book_name", "book_score", "book_status", "book_tags", "book_words", "class_name", "discount", "discount_relief", "discount_text", "section_id", "subclass_name", "total_pv", "user_id", "vip_book_label", "volume_number", "whole_original_price", "whole_price")
    /**
     * One String adapter serves all nine String properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookAddonIcon")
    /**
     * book_cover is the only property read and written through a nullable adapter, so it is the
     * one key that accepts a JSON null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")
    /**
     * Shared by all ten Int properties; Integer.TYPE requests the primitive int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "bookId")
    @Volatile
    private var constructorRef: Constructor<BookSetDetailModel>? = null
    override fun fromJson(reader: JsonReader): BookSetDetailModel {
        reader.beginObject()
        // Starts with every bit set, and bit n is cleared when the key at options index n is read,
        // so any of the low twenty bits still set marks a parameter that should take its default.
        var mask0 = -1
        var bookAddonIcon: String? = null
        var bookCover: ImageModel? = null
        // Int locals start at 0 and String locals at null; for absent keys these values only reach
        // the mask constructor, which ignores them wherever the matching bit is still set.
        var bookId: Int? = 0
        var bookName: String? = null
        var bookScore: Int? = 0
        var bookStatus: Int? = 0
        var bookTags: String? = null
        var bookWords: Int? = 0
        var className: String? = null
        var discount: String? = null
        var discountRelief: String? = null
        var discountText: String? = null
        var sectionId: Int? = 0
        var subclassName: String? = null
        var totalPv: String? = null
        var userId: Int? = 0
        var vipBookLabel: Int? = 0
        var volumeNumber: Int? = 0
        var wholeOriginalPrice: Int? = 0
        var wholePrice: Int? = 0
        while (reader.hasNext()) {
            // Each recognised key maps to its own branch, and -1 means the name is not in options.
            when (reader.selectName(this.options)) {
			-1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next selectName would
                    // land on the unknown value instead of a name.
                    reader.skipValue()
            }
			0 -> {
                    // A JSON null for a non-null property fails through Util.unexpectedNull, which
                    // names both the property and the key; ANDing with 0xfffffffe clears bit 0 to
                    // record that book_addon_icon was present.
                    bookAddonIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookAddonIcon", "book_addon_icon", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
            }
			1 -> {
                    // A null cover is stored as it is and still clears bit 1, so an explicit null
                    // replaces the model's default instead of falling back to it.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
            }
			2 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
            }
			3 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
            }
			4 -> {
                    bookScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookScore", "book_score", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
            }
			5 -> {
                    bookStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookStatus", "book_status", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
            }
			6 -> {
                    bookTags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookTags", "book_tags", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
            }
			7 -> {
                    bookWords = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookWords", "book_words", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
            }
			8 -> {
                    className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
            }
			9 -> {
                    discount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
            }
			10 -> {
                    discountRelief = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountRelief", "discount_relief", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
            }
			11 -> {
                    discountText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountText", "discount_text", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
            }
			12 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
            }
			13 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
            }
			14 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
            }
			15 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
            }
			16 -> {
                    vipBookLabel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
            }
			17 -> {
                    volumeNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNumber", "volume_number", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
            }
			18 -> {
                    wholeOriginalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wholeOriginalPrice", "whole_original_price", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
            }
			19 -> {
                    wholePrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wholePrice", "whole_price", reader)
                    // whole_price is index 19, the highest bit used. A repeated key overwrites its
                    // earlier value and clears a bit that is already clear.
                    mask0 = mask0 and 0xfff7ffff.toInt()
            }
             }
        }
        // Consumes the closing brace, which leaves the reader positioned after this object for the
        // caller.
        reader.endObject()
        // 0xfff00000 is the mask with bits 0 to 19 cleared and the twelve unused upper bits still
        // set, so equality means all twenty keys were read; the !! calls below cannot fail then,
        // because each branch stored a non-null value.
        if (mask0 == 0xfff00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BookSetDetailModel(
                bookAddonIcon = bookAddonIcon!!,
                bookCover = bookCover,
                bookId = bookId!!,
                bookName = bookName!!,
                bookScore = bookScore!!,
                bookStatus = bookStatus!!,
                bookTags = bookTags!!,
                bookWords = bookWords!!,
                className = className!!,
                discount = discount!!,
                discountRelief = discountRelief!!,
                discountText = discountText!!,
                sectionId = sectionId!!,
                subclassName = subclassName!!,
                totalPv = totalPv!!,
                userId = userId!!,
                vipBookLabel = vipBookLabel!!,
                volumeNumber = volumeNumber!!,
                wholeOriginalPrice = wholeOriginalPrice!!,
                wholePrice = wholePrice!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                        BookSetDetailModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        ImageModel::class.java,
                        Integer.TYPE,
                        String::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        String::class.java,
                        Integer.TYPE,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask, then null for the
            // marker parameter. For example, if only book_id and book_name arrived, mask0 is
            // 0xfffffff3 (bits 2 and 3 cleared), so every other parameter takes its default and
            // the 0 or null locals for them are discarded.
            return localConstructor.newInstance(
            bookAddonIcon,
            bookCover,
            bookId,
            bookName,
            bookScore,
            bookStatus,
            bookTags,
            bookWords,
            className,
            discount,
            discountRelief,
            discountText,
            sectionId,
            subclassName,
            totalPv,
            userId,
            vipBookLabel,
            volumeNumber,
            wholeOriginalPrice,
            wholePrice,
            mask0,
            null)
        }
    }

    /**
     * Writes every property under the same keys and in the same order as options, including
     * properties that still hold a default value.
     */
    override fun toJson(writer: JsonWriter, value: BookSetDetailModel?) {

        // A null model is rejected outright; callers that must handle null need the nullSafe()
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("book_addon_icon")
        this.stringAdapter.toJson(writer, value.bookAddonIcon)
        writer.name("book_cover")
        // A null cover goes through the nullable adapter, and whether the key then appears as null
        // or is dropped depends on the writer's serializeNulls setting.
        this.nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("book_id")
        this.intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        this.stringAdapter.toJson(writer, value.bookName)
        writer.name("book_score")
        this.intAdapter.toJson(writer, value.bookScore)
        writer.name("book_status")
        this.intAdapter.toJson(writer, value.bookStatus)
        writer.name("book_tags")
        this.stringAdapter.toJson(writer, value.bookTags)
        writer.name("book_words")
        this.intAdapter.toJson(writer, value.bookWords)
        writer.name("class_name")
        this.stringAdapter.toJson(writer, value.className)
        writer.name("discount")
        this.stringAdapter.toJson(writer, value.discount)
        writer.name("discount_relief")
        this.stringAdapter.toJson(writer, value.discountRelief)
        writer.name("discount_text")
        this.stringAdapter.toJson(writer, value.discountText)
        writer.name("section_id")
        this.intAdapter.toJson(writer, value.sectionId)
        writer.name("subclass_name")
        this.stringAdapter.toJson(writer, value.subclassName)
        writer.name("total_pv")
        this.stringAdapter.toJson(writer, value.totalPv)
        writer.name("user_id")
        this.intAdapter.toJson(writer, value.userId)
        writer.name("vip_book_label")
        this.intAdapter.toJson(writer, value.vipBookLabel)
        writer.name("volume_number")
        this.intAdapter.toJson(writer, value.volumeNumber)
        writer.name("whole_original_price")
        this.intAdapter.toJson(writer, value.wholeOriginalPrice)
        writer.name("whole_price")
        this.intAdapter.toJson(writer, value.wholePrice)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BookSetDetailModel)"
    }
}
