/*
 * Reads and writes a UserProofreadModel as a JSON object with a single boolean "result" key.
 * fromJson records in a one-bit mask whether that key appeared and then chooses between the plain
 * constructor and a cached reflective one that receives the mask. A JSON null for the key is an
 * error rather than a fallback to the default. toJson always writes the key.
 */
package com.elritix.data.network.model;


import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import reflect.impl.JsonUtil;

public final class UserProofreadModelJsonAdapter extends JsonAdapter<UserProofreadModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Set on the first read without "result" and reused after that; volatile so other threads see
     * it.
     */
    private volatile Constructor<UserProofreadModel> constructorRef;

    public UserProofreadModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("result");
        Class<Boolean> booleanType = Boolean.TYPE;
        EmptySet annotations = EmptySet.INSTANCE;

        this.booleanAdapter = moshi.adapter(booleanType, annotations, "access");
    }

    @Override
    public final UserProofreadModel fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Only a placeholder: when the key is missing, the mask bit stays set and this false
            // is passed but marked as absent.
            Boolean result = false;
            reader.beginObject();
            int mask0 = -1;

            Object model;
            while (reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        // Unknown keys are skipped with their values.
                        reader.skipValue();
                        break;
                    case 0:
                        result = (Boolean)this.booleanAdapter.fromJson(reader);
                        // A JSON null fails here with an error naming both the property and the
                        // JSON key, because the constructors take a primitive boolean.
                        if (result == null) {
                            throw JsonUtil.unexpectedNull("access", "result", reader);
                        }

                        // Clears bit 0, giving -1 & -2 = -2, which is the value the check below
                        // compares against.
                        mask0 &= -2;
                }
            }

            reader.endObject();
            // Every property was read: use the primary constructor, otherwise the defaults constructor with the mask.
            if (mask0 == -2) {
                model = new UserProofreadModel(result);
            } else {
                Constructor<UserProofreadModel> constructor;
                if ((constructor = this.constructorRef) == null) {
                    // Parameters are the boolean, the int mask and one final parameter that is
                    // passed null.
                    Constructor<UserProofreadModel> declared = UserProofreadModel.class.getDeclaredConstructor(Boolean.TYPE, Integer.TYPE, JsonUtil.marker);
                    constructor = declared;
                    this.constructorRef = declared;
                    Intrinsics.checkNotNullExpressionValue(declared, "also(...)");
                }

                // For an object without "result", mask0 is still -1, so its set bit 0 tells the
                // constructor the value was not supplied.
                Object instance = constructor.newInstance(result, mask0, (Object)null);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                model = instance;
            }

            return (UserProofreadModel) model;
        } catch (Throwable thrown) {
            // IOException and reflection errors leave unchanged and undeclared.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, UserProofreadModel value_) throws java.io.IOException {
        UserProofreadModel value = (UserProofreadModel)value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null models are refused; wrap with nullSafe() to write them.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("result");
            this.booleanAdapter.toJson(writer, value.result);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(UserProofreadModel)";
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
