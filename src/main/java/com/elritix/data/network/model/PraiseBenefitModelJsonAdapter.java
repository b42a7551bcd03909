/*
 * Converts a JSON object with the single key is_receive to and from PraiseBenefitModel using
 * Moshi. fromJson skips every unknown key, reads is_receive as an int and records its presence in
 * a one-bit mask. When the key was present it builds the model directly. When it was absent it
 * calls the Kotlin synthetic default constructor, looked up once by reflection and kept in a
 * volatile field, so the default applies. toJson writes the one field back under the same key.
 */
package com.elritix.data.network.model;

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

public final class PraiseBenefitModelJsonAdapter extends JsonAdapter<PraiseBenefitModel> {
    private volatile Constructor<PraiseBenefitModel> constructorRef;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonReader.Options options;

    public PraiseBenefitModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns 0 for is_receive and -1 for any other name.
        JsonReader.Options of = JsonReader.Options.of("is_receive");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isReceive");
        this.intAdapter = adapter;
    }

    @Override
    public PraiseBenefitModel fromJson(JsonReader reader) {
        try {
            String str = "reader";
            Integer num = WelvaNoHelpers.readNextInt(reader, str, 0);
            // Bit 0 of this mask stays set until is_receive is read.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName == 0) {
                    num = (Integer) this.intAdapter.fromJson(reader);
                    // An explicit JSON null is reported as an unexpected null rather than replaced
                    // by the default.
                    if (num == null) {
                        String str2 = "isReceive";
                        throw JsonUtil.unexpectedNull(str2, "is_receive", reader);
                    }
                    // If is_receive appears more than once, the last value wins.
                    i &= -2;
                }
            }
            reader.endObject();
            // -2 is the mask after bit 0 is cleared. With no is_receive key, i stays -1 and the
            // synthetic constructor is used.
            if (i == -2) {
                return new PraiseBenefitModel(num.intValue());
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // Parameters are the field value, the default mask and the Kotlin marker type, in
                // that order.
                constructor = PraiseBenefitModel.class.getDeclaredConstructor(new Class[]{Integer.TYPE, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Without the key, num is only a placeholder, because bit 0 in the mask makes the
            // constructor substitute the declared default. The trailing null fills the marker
            // argument.
            Object newInstance = constructor.newInstance(new Object[]{num, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (PraiseBenefitModel) newInstance;
        } catch (Throwable thrown) {
            // Rethrows reader and reflective exceptions undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PraiseBenefitModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model raises NullPointerException; wrapping the adapter with nullSafe() lets
        // callers write null.
        if (value != null) {
            writer.beginObject();
            writer.name("is_receive");
            this.intAdapter.toJson(writer, value.isReceive); writer.endObject();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("value_ was null! Wrap in .nullSafe() to write nullable values.");
        throw new NullPointerException(sb.toString());
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PraiseBenefitModel)";
    }

    // Rethrows reflective and I/O failures unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
