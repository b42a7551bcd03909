/*
 * Moshi adapter that reads and writes BookSetEndRecommendModel as an object with keys next_book
 * and pos_id. While reading, it tracks which keys were seen in a bit mask. When both keys appear
 * it calls the two-argument constructor; otherwise it calls a reflective constructor that takes
 * the mask, so absent fields get their defaults. That constructor is looked up once and kept in a
 * volatile field.
 */
package com.elritix.data.bookset.network.model;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class BookSetEndRecommendModelJsonAdapter extends JsonAdapter<BookSetEndRecommendModel> {
    /**
     * Volatile so a lookup done on one thread is seen by others; a race only repeats the lookup.
     */
    private volatile Constructor<BookSetEndRecommendModel> constructorRef;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<BookSetOtherBookModel> nullableBookSetOtherBookModelAdapter;
    private final JsonReader.Options options;

    public BookSetEndRecommendModelJsonAdapter(Moshi moshi) {
        // Index 0 is next_book and 1 is pos_id, matching the selectName results below.
        this.options = JsonReader.Options.of("next_book", "pos_id");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableBookSetOtherBookModelAdapter = moshi.adapter(BookSetOtherBookModel.class, emptySet, "nextBook");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "posId");
    }

    @Override
    public final BookSetEndRecommendModel fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Integer num = WelvaNoHelpers.readNextInt(reader, "reader", 0);
            // The mask starts with all bits set; bit 0 stands for next_book and bit 1 for pos_id,
            // and each is cleared once its key is read.
            int i = -1;
            BookSetOtherBookModel bookSetOtherBookModel = null;
            while (reader.hasNext()) {
                int x = reader.selectName(this.options);
                // selectName returns -1 for an unknown key, whose name and value are skipped.
                if (x != -1) {
                    if (x != 0) {
                        if (x == 1) {
                            // An explicit null for pos_id throws; a missing pos_id is allowed and
                            // falls back to the default.
                            if ((num = this.intAdapter.fromJson(reader)) == null) {
                                throw JsonUtil.unexpectedNull("posId", "pos_id", reader);
                            }
                            i &= -3;
                        }
                    } else {
                        // next_book may be null.
                        bookSetOtherBookModel = this.nullableBookSetOtherBookModelAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 with bits 0 and 1 cleared is -4, meaning both keys were read. Example: with only
            // pos_id present, i is -3, so bit 0 stays set and nextBook takes its default in the
            // reflective call.
            if (i == -4) {
                return new BookSetEndRecommendModel(bookSetOtherBookModel, num.intValue());
            }
            // Missing fields fall back to the Kotlin defaults via the synthetic constructor
            Constructor<BookSetEndRecommendModel> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = BookSetEndRecommendModel.class.getDeclaredConstructor(BookSetOtherBookModel.class, Integer.TYPE, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // num is passed even when pos_id was absent; its mask bit then makes the constructor
            // use the default instead.
            BookSetEndRecommendModel newInstance = constructor.newInstance(bookSetOtherBookModel, num, Integer.valueOf(i), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Every Throwable, including reflection errors, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, BookSetEndRecommendModel bookSetEndRecommendModel) throws IOException {
        BookSetEndRecommendModel bookSetEndRecommendModel2 = bookSetEndRecommendModel;
        // A null model cannot be written; only a nullSafe wrapper handles that.
        if (bookSetEndRecommendModel2 == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("next_book");
        this.nullableBookSetOtherBookModelAdapter.toJson(writer, bookSetEndRecommendModel2.nextBook);
        writer.name("pos_id");
        // pos_id is written after next_book, in the same order as options.
        WelvaNoHelpers.writeIntValue(bookSetEndRecommendModel2.posId, this.intAdapter, writer);
    }

    @Override
    public final String toString() {
        // 46 is the length of the literal passed with it.
        return WelvaNoHelpers.buildCheckedString(46, "GeneratedJsonAdapter(BookSetEndRecommendModel)", "toString(...)");
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
