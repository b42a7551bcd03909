/*
 * Converts SavePreferModel to and from a JSON object with the keys user_pref_type_ids and section.
 * Neither key is required. toJson writes both keys through nullable adapters. fromJson opens the
 * object itself, records each key it sees in a mask, and chooses between the plain constructor and
 * a reflectively found defaults constructor that is cached in constructorRef.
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

import reflect.impl.JsonUtil;

public final class SavePreferModelJsonAdapter extends JsonAdapter<SavePreferModel> {
    private final JsonAdapter<int[]> nullableIntArrayAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonReader.Options options;
    private volatile Constructor<SavePreferModel> constructorRef;

    public SavePreferModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns 0 for user_pref_type_ids and 1 for section, matching the switch cases
        // and mask bits 1 and 2 in fromJson.
        this.options = JsonReader.Options.of(new String[]{"user_pref_type_ids", "section"});
        EmptySet emptySet = EmptySet.INSTANCE;
        // The int[] adapter reads and writes the id list as a JSON array. Because the field is
        // declared nullable, a null array is accepted in both directions.
        this.nullableIntArrayAdapter = moshi.adapter(int[].class, emptySet, "ids");
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "section");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(SavePreferModel)";
    }

    @Override
    public final void toJson(JsonWriter writer, SavePreferModel value) throws IOException {
        SavePreferModel model = (SavePreferModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (model == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("user_pref_type_ids");
        this.nullableIntArrayAdapter.toJson(writer, model.a);
        writer.name("section");
        this.nullableIntAdapter.toJson(writer, model.b);
        writer.endObject();
    }

    @Override
    public final SavePreferModel fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // This adapter starts the object itself and seeds no field beforehand. Both fields
            // start as null, so an empty object {} produces nulls for both fields with the mask
            // still -1.
            reader.beginObject();
            int[] ids = null;
            Integer section = null;
            // Bit 1 is cleared when user_pref_type_ids is read and bit 2 when section is read. A
            // set bit after the loop marks a key that was missing.
            int mask = -1;
            while (reader.hasNext() == true) {
                switch (reader.selectName(this.options)) {
                    case 0:
                        ids = (int[]) this.nullableIntArrayAdapter.fromJson(reader);
                        mask &= ~1;
                        break;
                    case 1:
                        section = (Integer) this.nullableIntAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    // An unmatched name stays unread after selectName, so it and its value are
                    // skipped to keep reading aligned.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    default:
                        continue;
                }
            }
            reader.endObject();
            SavePreferModel model;
            // -4 is ~3, meaning both keys were present. For example, a body carrying only section
            // leaves bit 1 set, giving mask -3, and uses the defaults constructor.
            if (mask == -4) {
                model = new SavePreferModel(ids, section);
            } else {
                // Some fields were absent: use the defaults constructor with the missing-field mask.
                Constructor<SavePreferModel> constructor = this.constructorRef;
                if (constructor == null) {
                    // The signature is int[], Integer, then an int mask and a JsonUtil.flag
                    // parameter. It must match the model's declared constructor exactly, or the
                    // lookup throws NoSuchMethodException.
                    constructor = SavePreferModel.class.getDeclaredConstructor(new Class[]{int[].class, Integer.class, Integer.TYPE, JsonUtil.flag});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // The mask tells the constructor which keys were absent, and null fills the final
                // parameter.
                Object instance = constructor.newInstance(new Object[]{ids, section, mask, null});
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                model = (SavePreferModel) instance;
            }
            return model;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this cast lets checked exceptions
        // such as IOException or reflection errors escape fromJson undeclared and unwrapped.
        throw (T) thrown;
    }
}
