/*
 * Converts SameAuthorBooksModel to and from JSON, using one delegate adapter per property, each
 * created from the given Moshi. fromJson accepts keys in any order, skips unknown ones and clears
 * one mask0 bit for each defaulted property it reads. When all three are present it calls the
 * constructor directly; otherwise it uses a cached reflective constructor that substitutes the
 * class defaults. A missing "author" fails in either case, and toJson writes the four keys in a
 * fixed order.
 */
package com.elritix.data.search.network.model

import com.elritix.data.useraction.network.model.AuthorModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.readNextInt
import app.framework.common.ui.reader_group.writeNamedValue

class SameAuthorBooksModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SameAuthorBooksModel>() {

    /**
     * selectName returns the position of the key in this list, so this order must match the
     * branches in fromJson; an unknown key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author", "books", "books_total", "app_link")

    private val authorModelAdapter: JsonAdapter<AuthorModel> =
        moshi.adapter(AuthorModel::class.java, emptySet(), "author")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "books")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")


    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<SameAuthorBooksModel>? = null

    override fun fromJson(reader: JsonReader): SameAuthorBooksModel {
        var mask0 = -1
        var author: AuthorModel? = null
        var books: List<BookModel>? = null
        // opens the object; total starts at 0
        var total: Int? = 0.also { reader.beginObject() }
        var link: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the other keys, author clears no bit in mask0, so whether it was present
                // is checked only after the loop.
                0 -> author = authorModelAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)

                1 -> {
                    books = listOfBookModelAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("books", "books", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    total = intAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("total", "books_total", reader)

                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    link = stringAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("link", "app_link", reader)

                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with books, books_total and app_link all present, mask0 is -1 with bits 1, 2
        // and 3 cleared, which is -0xF, so no defaults are needed.
        return when (mask0) {
            -0xF -> SameAuthorBooksModel(
                author = author ?: throw Util.missingProperty("author", "author", reader),
                books = books!!,
                total = total!!,
                link = link!!,
            )

            else -> {
                // If only author and books appeared, mask0 is -3; the still-set bits 2 and 3 make
                // the constructor use the defaults for total and link and ignore the 0 and null
                // passed for them.
                @Suppress("UNCHECKED_CAST")
                val constructorRef = this.constructorRef
                    ?: SameAuthorBooksModel::class.java.getDeclaredConstructor(
                        AuthorModel::class.java, List::class.java,
                        Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

                constructorRef.newInstance(
                    author ?: throw Util.missingProperty("author", "author", reader),
                    books,
                    total,
                    link,
                    mask0,
                    null,
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: SameAuthorBooksModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        authorModelAdapter.toJson(writer, value.author)
        writer.name("books")
        listOfBookModelAdapter.toJson(writer, value.books)
        writer.name("books_total")
        // The helper writes total and then the name "app_link", so the next line's value lands
        // under that key; moving either call would pair names with the wrong values.
        createNamedValue(value.total, intAdapter, writer, "app_link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SameAuthorBooksModel)"
    }
}

/** Writes a value and then the name of the value that follows it. */
private fun <T> createNamedValue(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
    // The value must come before nextName so that each name written is followed by its own value.
    adapter.toJson(writer, value)
    writer.name(nextName)
}
