/*
 * Converts between a JSON object and ShieldChapterListModel. Keys select a branch by index and
 * each read clears a mask bit. A complete mask uses the direct constructor, while a partial one
 * goes through the cached Kotlin defaults constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShieldChapterListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShieldChapterListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", 
        "chapter_ids"
    )
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")
    /**
     * Reads the chapter_ids array into a List of Int; a JSON null for the whole array comes back
     * as null, which the read below rejects.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType), 
        emptySet(), 
        "chapterIds"
    )
    
    /**
     * Cached after the first object that lacks either key; Volatile publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ShieldChapterListModel>? = null

    override fun fromJson(reader: JsonReader): ShieldChapterListModel {
        reader.beginObject()
        
        // Values read from the JSON object
        var bookId: Int = 0
        var chapterIds: List<Int>? = null
        
        // The two properties use bits 0 and 1, so reading both leaves -1 with those bits cleared,
        // which is -4.
        var mask: Int = -1 // A bit stays set for each property not read
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    // A missing chapter_ids is allowed and defaults to an empty list, but an
                    // explicit null throws.
                    chapterIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterIds", "chapter_ids", reader)
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    // Unmatched keys are skipped, name and value, so extra fields in the response
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        // Example: an object with only book_id 7 ends with mask -2, so the defaults constructor
        // builds bookId 7 and an empty chapterIds list.
        reader.endObject()
        
        // Both properties were read
        return if (mask == -4) {
            ShieldChapterListModel(
                bookId = bookId,
                chapterIds = chapterIds as List<Int>
            )
        } else {
            // If constructor is not yet initialized, do it once
            val localCtor = constructorRef ?: ShieldChapterListModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, // bookId
                List::class.java,            // chapterIds
                Int::class.javaPrimitiveType, // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER                      // DefaultConstructorMarker
            ).also { constructorRef = it }
            
            // Create instance with the constructor
            localCtor.newInstance(
                bookId,
                chapterIds,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null model and always writes both keys, even when the list is empty.
     */
    override fun toJson(writer: JsonWriter, value: ShieldChapterListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        
        writer.name("chapter_ids")
        listOfIntAdapter.toJson(writer, value.chapterIds)
        
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact result length: 21 prefix characters, 22 for the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ShieldChapterListModel").append(')')
    }
}
