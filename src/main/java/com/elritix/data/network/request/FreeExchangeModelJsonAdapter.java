/*
 * Converts FreeExchangeModel to and from a JSON object with three required integer keys,
 * "book_id", "event_id" and "free_type", using Moshi with one shared int adapter. Reading collects
 * the values as nullable boxes, skips unknown keys, and rejects explicit nulls immediately. After
 * the object ends, it throws for the first key that never appeared. Because every field is
 * required, no mask or defaults constructor is involved, and the public constructor gets the
 * unboxed values directly. Writing emits the three keys in the same order.
 */
package com.elritix.data.network.request;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class FreeExchangeModelJsonAdapter extends JsonAdapter<FreeExchangeModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;

    public FreeExchangeModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = JsonReader.Options.of("book_id", "event_id", "free_type");

        Class type = Integer.TYPE;
        // The same int adapter serves all three fields. The field name passed here belongs only to
        // the first of them.
        this.intAdapter = moshi.adapter(type, EmptySet.INSTANCE, "bookId");
    }

    @Override
    public final FreeExchangeModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        // Null here means "not yet seen". A read can never leave a field null, because a null
        // result throws below.
        Integer bookId = null;
        Integer eventId = null;
        Integer freeType = null;

        while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                switch(index) {
                    case 0:
                        // If a key repeats, the later value overwrites the earlier one.
                        bookId = this.intAdapter.fromJson(reader);
                        if (bookId == null) {
                            throw JsonUtil.unexpectedNull("bookId", "book_id", reader);
                        }
                        break;
                    case 1:
                        eventId = this.intAdapter.fromJson(reader);
                        if (eventId == null) {
                            throw JsonUtil.unexpectedNull("eventId", "event_id", reader);
                        }
                        break;
                    case 2:
                        freeType = this.intAdapter.fromJson(reader);
                        if (freeType == null) {
                            throw JsonUtil.unexpectedNull("freeType", "free_type", reader);
                        }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }

        reader.endObject();
        // Checks run in the order bookId, eventId, freeType, so when several keys are missing only
        // the first is reported. For example, {"event_id":1} fails on book_id.
        if (bookId == null) {
            throw JsonUtil.missingProperty("bookId", "book_id", reader);
        } else {
            int bookIdValue = bookId.intValue();
            if(eventId == null) {
                throw JsonUtil.missingProperty("eventId", "event_id", reader);
            } else {
                int eventIdValue = eventId.intValue();
                if(freeType == null) {
                    throw JsonUtil.missingProperty("freeType", "free_type", reader);
                } else {
                    int freeTypeValue = freeType.intValue();
                    return new FreeExchangeModel(bookIdValue, eventIdValue, freeTypeValue);
                }
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, FreeExchangeModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is refused instead of being written as JSON null. The message points
        // callers to nullSafe().
        if(value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("book_id");
            JsonAdapter<Integer> intAdapter = this.intAdapter;
            // The int fields are boxed for the adapter. Each following key name is written right
            // after the previous value, keeping the order book_id, event_id, free_type.
            intAdapter.toJson(writer, value.bookId); writer.name("event_id");
            JsonAdapter<Integer> intAdapter1 = this.intAdapter;
            intAdapter1.toJson(writer, value.eventId); writer.name("free_type");
            JsonAdapter<Integer> intAdapter2 = this.intAdapter;
            intAdapter2.toJson(writer, value.freeType); writer.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(FreeExchangeModel)";
   }
}
