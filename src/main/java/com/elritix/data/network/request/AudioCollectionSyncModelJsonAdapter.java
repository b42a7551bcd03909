/*
 * Maps AudioCollectionSyncModel to and from a JSON object whose only key, "tids", holds a nullable
 * list of integers, using Moshi. Reading walks the object's keys, skips any it does not know, and
 * records in a bit mask whether "tids" was seen. When the key was present, the public constructor
 * gets the list. Otherwise a reflected defaults constructor is looked up once, cached, and used
 * instead. Writing always emits "tids", even when the list is null.
 */
package com.elritix.data.network.request;

import com.squareup.moshi.Types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class AudioCollectionSyncModelJsonAdapter extends JsonAdapter<AudioCollectionSyncModel> {
    private final JsonReader.Options options;
    private volatile Constructor<AudioCollectionSyncModel> constructorRef;
    /**
     * Resolved once for List<Integer>. Its result may be null, so a JSON null for "tids" is
     * accepted and stored as-is.
     */
    private final JsonAdapter<List<Integer>> nullableListOfIntAdapter;

    public AudioCollectionSyncModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = JsonReader.Options.of("tids");

        this.nullableListOfIntAdapter = moshi.adapter(
            Types.newParameterizedType(List.class, Integer.class), EmptySet.INSTANCE, "tids");
    }

    @Override public final AudioCollectionSyncModel fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            List tids = null;
            // All bits start set, and reading "tids" clears bit 0: -1 & ~1 = -2. So -2 means the
            // key was present, even with a null value, and -1 means it was absent.
            int mask0 = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        tids = (List) this.nullableListOfIntAdapter.fromJson(reader);
                        mask0 &= ~1;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (mask0 == -2) {
                return new AudioCollectionSyncModel(tids);
            }
            // Properties that were absent take their defaults through the synthetic constructor.
            Constructor<AudioCollectionSyncModel> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is the List property, then the int mask, then the marker
                // class from JsonUtil.
                constructor = AudioCollectionSyncModel.class.getDeclaredConstructor(List.class, Integer.TYPE, JsonUtil.defaultsMarker);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // With mask -1, bit 0 is still set, so the constructor replaces the null tids with its
            // default. The trailing null fills the marker parameter.
            Object instance = constructor.newInstance(tids, mask0, null);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (AudioCollectionSyncModel) instance;
        } catch (Throwable throwable) {
            // Any failure is rethrown unchanged rather than wrapped. This includes checked
            // reflection exceptions from the lookup or instantiation.
            throw rethrow(throwable);
        }
    }

    @Override public final void toJson(JsonWriter writer, AudioCollectionSyncModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("tids");
        this.nullableListOfIntAdapter.toJson(writer, value.tids);
        writer.endObject();
    }

    @Override public final String toString() {
        return "GeneratedJsonAdapter(AudioCollectionSyncModel)";
    }

    /**
     * The unchecked cast to a type variable lets a checked Throwable escape without being
     * declared. The RuntimeException return type only lets callers write "throw rethrow(...)" so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
