/*
 * Converts BookTopicModel to and from a JSON object by hand, reading keys through a fixed options
 * table and writing them back under the same snake_case names. fromJson collects each known key
 * into a nullable local, skips unknown keys, and fills any absent key with the same 0 or
 * empty-string default the data class declares. toJson writes all ten keys in table order, so its
 * output read back by fromJson yields an equal object.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil

class BookTopicModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookTopicModel>() {
    /**
     * Order matters here: selectName returns a name's index in this list, and the numbered cases
     * in fromJson depend on that index.
     */
    private val options = JsonReader.Options.of("id", "topic_name", "short_name", "intro",
            "add_time", "add_timeseconds", "topic_cover", "book_num", "read_num", "user_num")

    /**
     * One Int adapter is reused for every Int property, and the String adapter below is reused for
     * every String property.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "topicName")

    override fun fromJson(reader: JsonReader): BookTopicModel {
        var id: Int? = null
        var topicName: String? = null
        var shortName: String? = null
        var intro: String? = null
        var addTime: String? = null
        var addTimeSeconds: Int? = null
        var topicCover: String? = null
        var bookNum: Int? = null
        var readNum: Int? = null
        var userNum: Int? = null

        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here instead of falling back to a default; only a
                // missing key gets the default.
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id",
                        "id", reader)
                1 -> topicName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "topicName", "topic_name", reader)
                2 -> shortName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "shortName", "short_name", reader)
                3 -> intro = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "intro", "intro", reader)
                4 -> addTime = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "addTime", "add_time", reader)
                5 -> addTimeSeconds = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "addTimeSeconds", "add_timeseconds", reader)
                6 -> topicCover = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "topicCover", "topic_cover", reader)
                7 -> bookNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookNum", "book_num", reader)
                8 -> readNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "readNum", "read_num", reader)
                9 -> userNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "userNum", "user_num", reader)
            }
        }
        reader.endObject()
        // For example, {"id":5,"extra":1} gives id 5, every String empty and the other counts 0.
        return BookTopicModel(
                id ?: 0,
                topicName ?: "",
                shortName ?: "",
                intro ?: "",
                addTime ?: "",
                addTimeSeconds ?: 0,
                topicCover ?: "",
                bookNum ?: 0,
                readNum ?: 0,
                userNum ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: BookTopicModel?) {
        // Null is rejected, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, so empty strings and zeros still appear in
        // the output.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("topic_name")
        stringAdapter.toJson(writer, value.topicName)
        writer.name("short_name")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("add_time")
        stringAdapter.toJson(writer, value.addTime)
        writer.name("add_timeseconds")
        intAdapter.toJson(writer, value.addTimeSeconds)
        writer.name("topic_cover")
        stringAdapter.toJson(writer, value.topicCover)
        writer.name("book_num")
        intAdapter.toJson(writer, value.bookNum)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNum)
        writer.name("user_num")
        intAdapter.toJson(writer, value.userNum)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookTopicModel)"
}
