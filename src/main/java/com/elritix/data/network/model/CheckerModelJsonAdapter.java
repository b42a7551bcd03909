/*
 * Reads and writes CheckerModel as a JSON object with a single boolean key, exists. fromJson keeps
 * a one-bit presence mask. When exists is read, it builds the model directly. When exists is
 * absent, it falls back to the Kotlin synthetic defaults constructor, found by reflection once and
 * cached in constructorRef. An empty object therefore still yields a model, while an explicit null
 * for exists throws.
 */
package com.elritix.data.network.model;

import kotlin.jvm.internal.Intrinsics;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class CheckerModelJsonAdapter extends JsonAdapter<CheckerModel> {
    private volatile Constructor<CheckerModel> constructorRef;
    private final JsonReader.Options options = JsonReader.Options.of("exists");
    private final JsonAdapter<Boolean> booleanAdapter;

    @Override
    public final CheckerModel fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            // Placeholder passed for exists when the key is absent; the mask bit that stays set
            // sends that case to the defaults constructor.
            Boolean obj = Boolean.FALSE;
            jsonReader.beginObject();
            // Each cleared bit marks a property that was present in the JSON.
            int i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                // With a one-name table only 0 and -1 occur, and unknown keys are consumed in
                // full.
                if (selectName != 0) {
                    if (selectName == -1) {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    }
                } else {
                    obj = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                    if (obj == null) {
                        throw JsonUtil.unexpectedNull("exists", "exists", jsonReader);
                    }
                    // -1 & -2 = -2, the value the check below needs for the direct path; a
                    // repeated key clears the same bit again and the later value wins.
                    i &= -2;
                }
            }
            jsonReader.endObject();
            // Any other mask here is -1, which means exists never appeared.
            if (i == -2) {
                return new CheckerModel(obj.booleanValue());
            }
            // Missing properties are filled in by the synthetic constructor with default values.
            Constructor<CheckerModel> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is the boolean property, the int mask and the marker type, in that
                // order.
                constructor = CheckerModel.class.getDeclaredConstructor(new Class[]{Boolean.TYPE, Integer.TYPE, JsonUtil.defaultConstructorMarker});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // For an empty object this passes false, mask -1 and a null marker.
            Object newInstance = constructor.newInstance(new Object[]{obj, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (CheckerModel) newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, CheckerModel checkerModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (checkerModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("exists");
        // The primitive field is boxed for the adapter, so it is never null here.
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(checkerModel.exists));
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(CheckerModel)";
    }

    public CheckerModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "exists");
    }

    // Rethrows any throwable without wrapping it or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate unchanged.
        throw (T) thrown;
    }
}
