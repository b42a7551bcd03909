/*
 * Converts between a JSON object and ShelfRecentCollectModel without reflecting over the
 * properties. fromJson matches each key against the options table by index, reads the value with
 * one of four shared adapters, and clears that index's bit in a mask. Once the object ends, a mask
 * with all 13 bits cleared calls the plain constructor. Otherwise the Kotlin defaults constructor
 * is looked up once, cached, and given the mask so unread properties get their declared defaults.
 * toJson writes all 13 keys in the same order, and the only state kept between calls is the cached
 * constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class ShelfRecentCollectModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfRecentCollectModel>() {
    /**
     * The position of each key here is the index selectName returns, the when branch that handles
     * it and the mask bit it clears, so reordering one means reordering all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", 
        "section_id", 
        "user_id", 
        "book_name", 
        "book_tags", 
        "book_status", 
        "class_name",
        "subclass_name", 
        "book_cover", 
        "book_score",
        "book_addon_icon",
        "vip_book_label", 
        "total_pv"
    )
    
    /**
     * One Int adapter serves all five Int properties; it yields null for a JSON null, which each
     * read below turns into an exception.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "score")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Only the cover reads through a nullable adapter, so a JSON null for book_cover is kept as
     * null instead of failing.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    
    /**
     * Filled on the first object that lacks a key; Volatile lets other threads see the stored
     * constructor, and two threads racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShelfRecentCollectModel>? = null

    override fun fromJson(reader: JsonReader): ShelfRecentCollectModel {
        reader.beginObject()
        
        // Values read from the JSON object
        var bookId: Int = 0
        var sectionId: Int = 0
        var userId: Int = 0
        var name: String? = null
        var tags: String? = null
        var status: Int = 0
        var className: String? = null
        var subclassName: String? = null
        var cover: ImageModel? = null
        var score: Float = 0f
        var bookTag: String? = null
        var vipBookLabel: Int = 0
        var totalPv: String? = null
        
        // Starts as all ones; reading key n clears bit n, so reading all 13 keys leaves -1 with
        // bits 0 to 12 cleared, which is -8192.
        var mask: Int = -1 // A bit stays set for each property not read
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property stops parsing with the exception
                    // JsonUtil.unexpectedNull builds, naming both the property and the key; a
                    // repeated key just overwrites the earlier value.
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "book_id", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userId", "user_id", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "book_name", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("tags", "book_tags", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    status = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "book_status", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    className = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("className", "class_name", reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("subclassName", "subclass_name", reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    // There is no null check here: a null cover still clears bit 8 and is passed
                    // on as null.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    score = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("score", "book_score", reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    bookTag = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookTag", "book_addon_icon", reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    vipBookLabel = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("totalPv", "total_pv", reader)
                    mask = mask and (1 shl 12).inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        // With all 13 bits cleared, every non-null local was assigned, so the direct constructor
        // call below can cast them. Otherwise the cached defaults constructor takes the locals,
        // the mask and null for its marker, and each still-set bit makes it ignore the placeholder
        // (0 or null) and use the declared default. Example: only book_id and book_name present
        // gives -1 with bits 0 and 3 cleared, which is -10, so sectionId becomes 0 and tags an
        // empty string.
        reader.endObject()
        
        // All 13 properties were read
        return if (mask == -8192) {
            ShelfRecentCollectModel(
                id = bookId,
                sectionId = sectionId,
                userId = userId,
                name = name as String,
                tags = tags as String,
                status = status,
                className = className as String,
                subclassName = subclassName as String,
                cover = cover,
                score = score,
                bookTag = bookTag as String,
                vipBookLabel = vipBookLabel,
                totalPv = totalPv as String
            )
        } else {
            // If constructor is not yet initialized, do it once
            val localCtor = constructorRef ?: ShelfRecentCollectModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, // id
                Int::class.javaPrimitiveType, // sectionId
                Int::class.javaPrimitiveType, // userId
                String::class.java,           // name
                String::class.java,           // tags
                Int::class.javaPrimitiveType, // status
                String::class.java,           // className
                String::class.java,           // subclassName
                ImageModel::class.java,       // cover
                Float::class.javaPrimitiveType, // score
                String::class.java,           // bookTag
                Int::class.javaPrimitiveType, // vipBookLabel
                String::class.java,           // totalPv
                Int::class.javaPrimitiveType, // mask
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER                         // DefaultConstructorMarker
            ).also { constructorRef = it }
            
            // Create instance with the constructor
            localCtor.newInstance(
                bookId,
                sectionId,
                userId,
                name,
                tags,
                status,
                className,
                subclassName,
                cover,
                score,
                bookTag,
                vipBookLabel,
                totalPv,
                mask,
                null
            )
        }
    }

    /**
     * Refuses a null value with a NullPointerException rather than writing JSON null; otherwise it
     * always writes all 13 keys, defaults included, in the order of the options table.
     */
    override fun toJson(writer: JsonWriter, value: ShelfRecentCollectModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        
        writer.name("book_id")
        intAdapter.toJson(writer, value.id)
        
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.tags)
        
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        
        writer.name("book_cover")
        // A null cover is handed to the nullable adapter instead of being checked here.
        nullableImageModelAdapter.toJson(writer, value.cover)
        
        writer.name("book_score")
        floatAdapter.toJson(writer, value.score)
        
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length of the result: 21 characters of prefix, 23 of the class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ShelfRecentCollectModel").append(')')
    }
}
