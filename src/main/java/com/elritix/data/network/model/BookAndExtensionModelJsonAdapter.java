/*
 * Reads and writes BookAndExtensionModel as a JSON object with keys book and extension, passing
 * each value to an adapter that the constructor gets from Moshi. fromJson scans keys in any order
 * and keeps the last value seen for each key. It skips unknown keys and throws if either value is
 * null or absent, so it never returns a model with a missing part. toJson writes book, then
 * extension.
 */
package com.elritix.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class BookAndExtensionModelJsonAdapter extends JsonAdapter<BookAndExtensionModel> {
    private final JsonAdapter<BookExtensionModel> bookExtensionModelAdapter;
    private final JsonAdapter<BookModel> bookModelAdapter;
    /**
     * Index 0 is book and index 1 is extension; selectName returns -1 for any other key.
     */
    private final JsonReader.Options options = JsonReader.Options.of("book", "extension");

    @Override
    public final BookAndExtensionModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Null until read; a null after the loop means the key never appeared.
        BookModel bookModel = null;
        BookExtensionModel bookExtensionModel = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    // Only index 1 reaches this check, because -1 and 0 take the other branches.
                    if (selectName == 1) {
                        BookExtensionModel bookExtensionModel2 = (BookExtensionModel) this.bookExtensionModelAdapter.fromJson(jsonReader);
                        if (bookExtensionModel2 != null) {
                            bookExtensionModel = bookExtensionModel2;
                        } else {
                            // An explicit JSON null is reported here as an unexpected null, apart
                            // from an absent key, which is reported after the loop.
                            throw JsonUtil.unexpectedNull("extension", "extension", jsonReader);
                        }
                    }
                } else {
                    BookModel bookModel2 = (BookModel) this.bookModelAdapter.fromJson(jsonReader);
                    if (bookModel2 != null) {
                        bookModel = bookModel2;
                    } else {
                        throw JsonUtil.unexpectedNull("book", "book", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // book is checked before extension, so when both are missing the error names book.
        if (bookModel == null) {
            throw JsonUtil.missingProperty("book", "book", jsonReader);
        } else if (bookExtensionModel != null) {
            return new BookAndExtensionModel(bookModel, bookExtensionModel);
        } else {
            throw JsonUtil.missingProperty("extension", "extension", jsonReader);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, BookAndExtensionModel bookAndExtensionModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (bookAndExtensionModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("book");
        this.bookModelAdapter.toJson(jsonWriter, bookAndExtensionModel.book);
        jsonWriter.name("extension");
        this.bookExtensionModelAdapter.toJson(jsonWriter, bookAndExtensionModel.extension);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(BookAndExtensionModel)";
    }

    public BookAndExtensionModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The third argument is the name Moshi gets for each lookup.
        this.bookModelAdapter = moshi.adapter(BookModel.class, EmptySet.INSTANCE, "book");
        this.bookExtensionModelAdapter = moshi.adapter(BookExtensionModel.class, EmptySet.INSTANCE, "extension");
    }
}
