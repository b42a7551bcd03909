/*
 * Reads and writes ComplaintChapterDataModel as a JSON object with keys number, is_shield and
 * status. The first two go through one int adapter and the third through a boolean adapter.
 * fromJson tracks in a three-bit mask which keys appeared. If all three did, it calls the
 * three-argument constructor; otherwise it hands the mask to the Kotlin synthetic defaults
 * constructor, found by reflection and cached. The JSON key is_shield belongs to the shield
 * property, so its error messages name both.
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

public final class ComplaintChapterDataModelJsonAdapter extends JsonAdapter<ComplaintChapterDataModel> {
    private volatile Constructor<ComplaintChapterDataModel> constructorRef;
    /**
     * Indexes: 0 is number, 1 is is_shield, 2 is status.
     */
    private final JsonReader.Options options = JsonReader.Options.of("number", "is_shield", "status");
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;

    @Override
    public final ComplaintChapterDataModel fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            // Placeholders 0, 0 and false fill the slots of absent keys; obj is set from num
            // below, so both ints start at 0.
            Integer num = 0;
            Boolean valueOf = Boolean.FALSE;
            jsonReader.beginObject();
            // Each cleared bit marks a property that was present in the JSON.
            int i = -1;
            Integer obj = num;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            valueOf = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                            if (valueOf == null) {
                                throw JsonUtil.unexpectedNull("status", "status", jsonReader);
                            }
                            // Clears bit 2 (value 4).
                            i &= -5;
                        } else if (selectName == -1) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        }
                    } else {
                        obj = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (obj == null) {
                            // The first name is the property and the second is the JSON key.
                            throw JsonUtil.unexpectedNull("shield", "is_shield", jsonReader);
                        }
                        i &= -3;
                    }
                } else {
                    num = (Integer) this.intAdapter.fromJson(jsonReader);
                    if (num == null) {
                        throw JsonUtil.unexpectedNull("number", "number", jsonReader);
                    }
                    // With all three keys the mask goes from -1 through -2 and -4 to -8, whatever
                    // order the keys arrive in.
                    i &= -2;
                }
            }
            jsonReader.endObject();
            // Any missing key leaves its bit set: without status the mask is -4, so the reflective
            // path runs.
            if (i == -8) {
                return new ComplaintChapterDataModel(num.intValue(), obj.intValue(), valueOf.booleanValue());
            }
            // Missing properties are filled in by the synthetic constructor with default values.
            Constructor<ComplaintChapterDataModel> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter types follow the properties in order, then the int mask and the
                // marker type.
                constructor = ComplaintChapterDataModel.class.getDeclaredConstructor(new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE, JsonUtil.defaultConstructorMarker});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The mask tells the defaults constructor which of the three passed values to replace
            // with defaults.
            Object newInstance = constructor.newInstance(new Object[]{num, obj, valueOf, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (ComplaintChapterDataModel) newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, ComplaintChapterDataModel complaintChapterDataModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (complaintChapterDataModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("number");
        // shield is written under the JSON key is_shield, the same key fromJson reads.
        this.intAdapter.toJson(jsonWriter, complaintChapterDataModel.number); jsonWriter.name("is_shield");
        this.intAdapter.toJson(jsonWriter, complaintChapterDataModel.shield); jsonWriter.name("status");
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(complaintChapterDataModel.status));
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ComplaintChapterDataModel)";
    }

    public ComplaintChapterDataModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This int adapter, looked up under the name number, also serves is_shield.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "number");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "status");
    }

    // Rethrows any throwable without wrapping it or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate unchanged.
        throw (T) thrown;
    }
}
