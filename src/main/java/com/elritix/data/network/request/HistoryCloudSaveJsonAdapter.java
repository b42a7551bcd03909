/*
 * Converts HistoryCloudSave to and from a JSON object whose only key, "books", holds a nullable
 * string array stored in the model's save field. Reading skips unknown keys and notes in a bit
 * mask whether "books" appeared. If it did, the public constructor takes the array. Otherwise a
 * reflected defaults constructor, looked up once and cached, fills in save's default. Writing
 * always emits "books", with either the array or null.
 */
package com.elritix.data.network.request;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.GenericArrayTypeImpl;
import reflect.impl.JsonUtil;

public final class HistoryCloudSaveJsonAdapter extends JsonAdapter<HistoryCloudSave> {
    private final JsonReader.Options options;
    /**
     * Resolved for a generic array type over String, so Moshi supplies an array adapter. The value
     * it returns may be null.
     */
    private final JsonAdapter<String[]> nullableArrayOfStringAdapter;
    private volatile Constructor<HistoryCloudSave> constructorRef;

    public HistoryCloudSaveJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = JsonReader.Options.of("books");

        this.nullableArrayOfStringAdapter = moshi.adapter(
            new GenericArrayTypeImpl(String.class), EmptySet.INSTANCE, "save");
    }

    @Override
    public final HistoryCloudSave fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String[] save = null;
            // Reading "books" clears bit 0, giving -2, even for a JSON null. If the mask is still
            // -1, the key never appeared.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        save = (String[]) this.nullableArrayOfStringAdapter.fromJson(reader);
                        mask &= ~1;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();
            if (mask == -2) {
                return new HistoryCloudSave(save);
            } else {
                // Properties that were absent take their defaults through the synthetic constructor.
                Constructor<HistoryCloudSave> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter types are the String[] property, then the int mask, then the
                    // marker class.
                    constructor = HistoryCloudSave.class.getDeclaredConstructor(new Class[]{String[].class, Integer.TYPE, JsonUtil.defaultsMarker});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }

                // The varargs arguments are wrapped in an Object[]. With mask -1, bit 0 stays set,
                // so the null save is replaced by its default.
                Object instance = constructor.newInstance(new Object[]{save, mask, null});
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                return (HistoryCloudSave) instance;
            }
        } catch (Throwable throwable) {
            // Any failure, including checked reflection exceptions, is rethrown unchanged rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, HistoryCloudSave value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("books");
            nullableArrayOfStringAdapter.toJson(writer, value.save);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HistoryCloudSave)";
    }

    /**
     * The unchecked cast to a type variable lets a checked Throwable escape undeclared. Callers
     * write "throw rethrow(...)" to end the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
