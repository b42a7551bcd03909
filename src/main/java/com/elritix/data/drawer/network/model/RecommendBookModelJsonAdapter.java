/*
 * Converts between JSON objects with the keys book_id, book_name and book_cover and
 * RecommendBookModel instances, handing each value to a delegate adapter that the Moshi instance
 * supplies at construction. fromJson accepts the keys in any order and skips unknown ones. It
 * throws as soon as a known key holds an explicit null, and once the object is closed it throws if
 * any of the three keys never appeared. toJson writes the same three keys in a fixed order and
 * throws on a null model.
 */
package com.elritix.data.drawer.network.model;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.elritix.common.network.model.ImageModel;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class RecommendBookModelJsonAdapter extends JsonAdapter<Object> {
    /**
     * selectName returns each name's index in this list (book_id 0, book_name 1, book_cover 2),
     * and the switch in fromJson depends on that order, so reordering these names would swap
     * fields.
     */
    private final JsonReader.Options options = JsonReader.Options.of("book_id", "book_name", "book_cover");
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<ImageModel> imageModelAdapter;

    public RecommendBookModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Integer.TYPE asks Moshi for the primitive int adapter; the last argument is the property
        // name Moshi can cite when it reports a lookup failure.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "bookId");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "bookName");
        this.imageModelAdapter = moshi.adapter(ImageModel.class, EmptySet.INSTANCE, "bookCover");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each value starts as null so that a key absent from the JSON can be told apart from one
        // that was read; bookId is a boxed Integer for the same reason.
        String bookName = null;
        Integer bookId = null;
        ImageModel bookCover = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // selectName gives -1 for a key not in options; both skipName and skipValue are
                // needed to leave the reader at the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If book_id appears twice, the later value overwrites the earlier one; the
                    // check below throws only for an explicit JSON null.
                    bookId = (Integer) this.intAdapter.fromJson(reader);
                    if (bookId == null) {
                        throw JsonUtil.unexpectedNull("bookId", "book_id", reader);
                    }
                    break;
                case 1:
                    bookName = (String) this.stringAdapter.fromJson(reader);
                    if (bookName == null) {
                        throw JsonUtil.unexpectedNull("bookName", "book_name", reader);
                    }
                    break;
                case 2:
                    bookCover = (ImageModel) this.imageModelAdapter.fromJson(reader);
                    if (bookCover == null) {
                        throw JsonUtil.unexpectedNull("bookCover", "book_cover", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Presence is checked only after endObject, in the order bookId, bookName, bookCover, so
        // only the first missing key is reported; an object holding only book_name fails on
        // bookId.
        if (bookId == null) {
            throw JsonUtil.missingProperty("bookId", "book_id", reader);
        }
        int intValue = bookId;
        if (bookName == null) {
            throw JsonUtil.missingProperty("bookName", "book_name", reader);
        } else if (bookCover != null) {
            return new RecommendBookModel(intValue, bookName, bookCover);
        } else {
            throw JsonUtil.missingProperty("bookCover", "book_cover", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        // The cast happens before the null check, so a null passes through to the
        // NullPointerException below, while an object of another class throws ClassCastException
        // here.
        RecommendBookModel model = (RecommendBookModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (model != null) {
            writer.beginObject();
            writer.name("book_id");
            // Writes the int value, then the name of the next property.
            this.intAdapter.toJson(writer, model.bookId); writer.name("book_name");
            this.stringAdapter.toJson(writer, model.bookName);
            writer.name("book_cover");
            this.imageModelAdapter.toJson(writer, model.bookCover);
            writer.endObject();
            return;
        }
        // A null value is refused rather than written as JSON null; the message points to
        // nullSafe() for callers that need nulls.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RecommendBookModel)";
    }
}
