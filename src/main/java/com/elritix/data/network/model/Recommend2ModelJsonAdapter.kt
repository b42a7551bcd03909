package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Recommend2Model to and from JSON for the recommend cache. The model is a plain Java class whose
 * JSON keys appear nowhere in the tree, so its fields are written under their own names by
 * Moshi's class adapter (the cache is written and read by this adapter only).
 */
class Recommend2ModelJsonAdapter(moshi: Moshi) : JsonAdapter<Recommend2Model>() {
    private val delegate: JsonAdapter<Recommend2Model> = moshi.adapter(Recommend2Model::class.java)

    override fun fromJson(reader: JsonReader): Recommend2Model? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Recommend2Model?) = delegate.toJson(writer, value)
}
