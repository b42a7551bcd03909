/*
 * Converts SearchByBookNameModel to and from a JSON object with the keys offset, limit, book_name
 * and section, using Moshi adapters obtained once in the constructor. toJson writes the four keys
 * in a fixed order. fromJson reads keys in any order and records each one it sees by clearing a
 * bit in a mask. If all four keys were seen, it calls the model's plain constructor; otherwise it
 * calls a defaults constructor, found by reflection and cached in constructorRef.
 */
package com.elritix.data.network.request;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class SearchByBookNameModelJsonAdapter extends JsonAdapter<SearchByBookNameModel> {
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;
    /**
     * Filled on first use by fromJson and reused after that. It is volatile so that a Constructor
     * stored by one thread is seen by the others.
     */
    private volatile Constructor<SearchByBookNameModel> constructorRef;

    public SearchByBookNameModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns a key's position in this list, so this order must match the case
        // labels in fromJson: offset 0, limit 1, book_name 2, section 3.
        this.options = JsonReader.Options.of(new String[]{"offset", "limit", "book_name", "section"});
        EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "offset");
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "limit");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "bookName");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(SearchByBookNameModel)";
    }

    @Override
    public final void toJson(JsonWriter writer, SearchByBookNameModel value) throws IOException {
        SearchByBookNameModel model = (SearchByBookNameModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (model == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("offset");
        JsonAdapter<Integer> adapter = this.intAdapter;
        adapter.toJson(writer, model.a); writer.name("limit");
        this.nullableIntAdapter.toJson(writer, model.b);
        writer.name("book_name");
        this.nullableStringAdapter.toJson(writer, model.c);
        writer.name("section");
        this.nullableIntAdapter.toJson(writer, model.d);
        writer.endObject();
    }

    @Override
    public final SearchByBookNameModel fromJson(JsonReader reader) {
        try {
            SearchByBookNameModel model;
            String bookName = null;
            Integer limit = null;
            Integer section = null;
            // Every bit starts set, and each key read clears one of them: offset 1, limit 2,
            // book_name 4, section 8. A low bit still set after the loop marks a key that was
            // missing.
            int mask = -1;
            // Seeds offset before any key is read. If no offset key arrives, this value is passed
            // on to the defaults constructor with mask bit 1 still set.
            Integer offset = WelvaNoHelpers.readNextInt(reader,
                    "reader", 0);
            while (reader.hasNext() == true) {
                switch (reader.selectName(this.options)) {
                    case 0:
                        offset = (Integer) this.intAdapter.fromJson(reader);
                        // offset backs a non-null int, so an explicit JSON null is rejected here.
                        // The nullable fields accept null and still clear their bit.
                        if (offset == null) {
                            throw JsonUtil.unexpectedNull("offset", "offset", reader);
                        }
                        mask &= ~1;
                        break;
                    case 1:
                        limit = (Integer) this.nullableIntAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        bookName = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    case 3:
                        section = (Integer) this.nullableIntAdapter.fromJson(reader);
                        mask &= ~8;
                        break;
                    // -1 is an unmatched name. selectName does not consume it, so both the name
                    // and its value must be skipped to keep the reader in step.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // -16 is ~15, meaning all four low bits are cleared and every key was present. For
            // example, a body with only offset and limit gives -1 & ~1 & ~2 = -4, which takes the
            // reflective path.
            if (mask == -16) {
                model = new SearchByBookNameModel(
                        offset.intValue(), limit, bookName, section);
            } else {
                // Some fields were absent: use the defaults constructor with the missing-field mask.
                Constructor< SearchByBookNameModel> constructor = this.constructorRef;
                if (constructor == null) {
                    // The signature is the four field types, then an int mask, then a
                    // JsonUtil.flag parameter. It must match a declared constructor exactly, or
                    // getDeclaredConstructor throws NoSuchMethodException.
                    constructor = SearchByBookNameModel.class.getDeclaredConstructor(new Class[]{
                            Integer.TYPE, Integer.class, String.class, Integer.class,
                            Integer.TYPE, JsonUtil.flag});

                    this.constructorRef = constructor;

                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }

                Object instance = constructor.newInstance(new Object[]{
                        offset, limit, bookName, section, mask, null});

                Intrinsics.checkNotNullExpressionValue(
                        instance, "newInstance(...)");

                model = (SearchByBookNameModel) instance;
            }
            return model;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so this unchecked cast lets any
        // throwable, including a checked IOException, propagate unchanged. The caller's throw is
        // never reached because this method always throws.
        throw (T) thrown;
    }
}
