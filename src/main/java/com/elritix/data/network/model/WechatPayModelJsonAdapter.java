/*
 * Converts a WechatPayModel to and from a JSON object whose one known key, "payload", holds a
 * WechatPaylDetailModel. The class extends the raw JsonAdapter type, so fromJson returns Object
 * and toJson casts its argument. Reading records in a one-bit mask whether the key appeared and
 * then chooses between the direct constructor and a cached reflective one.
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

public final class WechatPayModelJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter<WechatPaylDetailModel> nullableWechatPaylDetailModelAdapter;
    /**
     * Filled on the first read without "payload" and reused after that; volatile so other threads
     * see it.
     */
    private volatile Constructor<WechatPayModel> constructorRef;

    public WechatPayModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("payload");
        // The nested adapter may return null, and that null is kept as the value.
        this.nullableWechatPaylDetailModelAdapter = moshi.adapter(WechatPaylDetailModel.class, EmptySet.INSTANCE, "detail");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            int mask0 = -1;
            // Stays null when payload is missing; mask0 then remains -1, so the reflective
            // constructor is told the value is absent.
            WechatPaylDetailModel detail = null;

            Object model;
            while (reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        // Any other key is skipped with its value.
                        reader.skipValue();
                        break;
                    case 0:
                        detail = (WechatPaylDetailModel)this.nullableWechatPaylDetailModelAdapter.fromJson(reader);
                        // A JSON null for payload still clears the bit, giving -1 & -2 = -2, so
                        // the direct constructor receives null.
                        mask0 &= -2;
                }
            }

            reader.endObject();
            // Every property was read: use the primary constructor, otherwise the defaults constructor with the mask.
            if (mask0 == -2) {
                model = new WechatPayModel(detail);
            } else {
                Constructor<WechatPayModel> constructor;
                if ((constructor = this.constructorRef) == null) {
                    // Parameters are the detail model, the int mask and a final parameter passed
                    // null.
                    Constructor<WechatPayModel> declared = WechatPayModel.class.getDeclaredConstructor(WechatPaylDetailModel.class, Integer.TYPE, JsonUtil.marker);
                    constructor = declared;
                    this.constructorRef = declared;
                    Intrinsics.checkNotNullExpressionValue(declared, "also(...)");
                }

                Object instance = constructor.newInstance(detail, mask0, (Object)null);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                model = instance;
            }

            return model;
        } catch (Throwable thrown) {
            // Failures, checked ones included, are rethrown without wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws java.io.IOException {
        // A value of another type fails this cast with a ClassCastException before the null check,
        // while null passes the cast and is refused below.
        WechatPayModel value = (WechatPayModel)value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("payload");
            this.nullableWechatPaylDetailModelAdapter.toJson(writer, value.payload);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(WechatPayModel)";
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
