/*
 * Converts HistoryCloudDelete to and from a JSON object whose only key, "book_id", holds a
 * nullable string array stored in the model's del field. Reading skips unknown keys and notes in a
 * bit mask whether "book_id" appeared. If it did, the public constructor receives the array.
 * Otherwise a reflected defaults constructor, looked up once and cached, supplies del's default.
 * Writing always emits "book_id", with either the array or null.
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

public final class HistoryCloudDeleteJsonAdapter extends JsonAdapter<HistoryCloudDelete> {
    private final JsonReader.Options options;
    /**
     * Built from a generic array type over String so Moshi resolves an array adapter. Its result
     * may be null.
     */
    private final JsonAdapter<String[]> nullableArrayOfStringAdapter;
    private volatile Constructor<HistoryCloudDelete> constructorRef;

    public HistoryCloudDeleteJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = JsonReader.Options.of("book_id");

        this.nullableArrayOfStringAdapter = moshi.adapter(
            new GenericArrayTypeImpl(String.class), EmptySet.INSTANCE, "del");
    }

    @Override
    public final HistoryCloudDelete fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            reader.beginObject();
            String[] del = null;
            // Reading "book_id" gives -1 & ~1 = -2, even when the value was JSON null. A mask of
            // -1 means the key was absent.
            int mask = -1;

            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if(index != -1) {
                    if(index == 0) {
                        del = this.nullableArrayOfStringAdapter.fromJson(reader);
                        mask &= ~1;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();
            if(mask == -2) {
                return new HistoryCloudDelete(del);
            } else {
                // Properties that were absent take their defaults through the synthetic constructor.
                Constructor<HistoryCloudDelete> constructor = this.constructorRef;
                if(constructor == null) {
                    // The parameter types are the String[] property, the int mask, then the marker
                    // class.
                    constructor = HistoryCloudDelete.class.getDeclaredConstructor(new Class[]{String[].class, Integer.TYPE, JsonUtil.defaultsMarker});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }

                // The arguments are passed as an explicit Object[] for the varargs call. The
                // trailing null fills the marker parameter.
                Object instance = constructor.newInstance(new Object[]{del, mask, null});
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                return (HistoryCloudDelete) instance;
            }
        } catch (Throwable throwable) {
            // Any failure, including checked reflection exceptions, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, HistoryCloudDelete value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if(value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("book_id");
            this.nullableArrayOfStringAdapter.toJson(writer, value.del);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HistoryCloudDelete)";
    }

    /**
     * The unchecked cast lets checked exceptions pass undeclared. The return type only enables the
     * "throw rethrow(...)" form.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
