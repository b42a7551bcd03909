/*
 * Converts WelfareReceiveModel to and from a JSON object whose only key, "id", holds an int array,
 * delegating the array itself to an adapter from the given Moshi. toJson writes model.ids under
 * "id". fromJson skips unknown keys and records in a bitmask whether "id" appeared. When it did,
 * fromJson calls the one-argument constructor. Otherwise it calls a reflective constructor that
 * takes the mask, and constructorRef caches that constructor across calls.
 */
package com.elritix.data.network.request;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class WelfareReceiveModelJsonAdapter extends JsonAdapter<WelfareReceiveModel> {
    /**
     * selectName returns 0 for "id" and -1 for any other name, which the switch in fromJson relies
     * on.
     */
    private final JsonReader.Options options = JsonReader.Options.of("id");

    private final JsonAdapter<int[]> nullableIntArrayAdapter;

    /**
     * Volatile so a constructor looked up on one thread is visible to others; if two threads race,
     * each looks it up once and both store the same constructor.
     */
    private volatile Constructor<WelfareReceiveModel> constructorRef;

    public WelfareReceiveModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableIntArrayAdapter =
                moshi.adapter(int[].class, emptySet, "ids");
    }

    @Override
    public final void toJson(JsonWriter writer, WelfareReceiveModel model) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null models are rejected here rather than written as JSON null; nullSafe() is the way to
        // allow them.
        if (model == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        nullableIntArrayAdapter.toJson(writer, model.ids);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(WelfareReceiveModel)";
    }

    @Override
    public final WelfareReceiveModel fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Each set bit marks a field not yet read, and bit 0 stands for ids. Starting from -1
            // (all bits set), reading "id" clears bit 0 and leaves -2.
            int mask = -1;
            reader.beginObject();
            int[] ids = null;
            while (reader.hasNext()) {
                int selector = reader.selectName(options);
                switch (selector) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        ids = (int[]) nullableIntArrayAdapter.fromJson(reader);
                        // Falls through to default, which only continues the loop.
                        mask &= ~1;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // Any "id" key gives -2, even one whose value is JSON null. If no "id" key was
            // present, the mask stays -1 and is passed with the null ids to the three-argument
            // constructor, so it can tell the argument was not supplied.
            if (mask == -2) {
                WelfareReceiveModel model = new WelfareReceiveModel(ids);
                return model;
            } else {
                Constructor<WelfareReceiveModel> constructor = constructorRef;
                if (constructor == null) {
                    constructor = WelfareReceiveModel.class.getDeclaredConstructor(int[].class, Integer.TYPE, JsonUtil.constructorMarker);
                    constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                WelfareReceiveModel model = constructor.newInstance(ids, mask, null);
                Intrinsics.checkNotNullExpressionValue(model, "newInstance(...)");
                return model;
            }
        } catch (Throwable thrown) {
            // IOException and the reflection exceptions leave as they are, unchecked, instead of
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
