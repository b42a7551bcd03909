/*
 * Converts between a JSON object with keys code, data and desc and a BaseDataModel<T>, where the
 * type of data is supplied at construction. The constructor gets one delegate adapter per key from
 * the given Moshi instance. fromJson walks the object's keys, routes each known key to its
 * delegate by its index in options and skips unknown keys, then checks that the required values
 * arrived. toJson writes the three keys through the same delegates.
 */
package com.elritix.data.network.model;

import kotlin.jvm.internal.Intrinsics;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class BaseDataModelJsonAdapter<T> extends JsonAdapter<BaseDataModel<T>> {
    /**
     * Key table whose indexes 0, 1 and 2 stand for code, data and desc; selectName returns one of
     * these indexes, or -1 for any other key.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Delegate for the single type argument given to the constructor; its result is stored as it
     * comes, so a JSON null for data leaves the field null.
     */
    private final JsonAdapter<T> tNullableAnyAdapter;
    private final JsonAdapter<String> stringAdapter;

    @Override
    public final BaseDataModel<T> fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Each local stays null until its key is read, which is how an absent key is detected
        // after the loop.
        Integer obj = null;
        T obj2 = null;
        String str = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            continue;
                        } else {
                            str = (String) this.stringAdapter.fromJson(jsonReader);
                            if (str == null) {
                                throw JsonUtil.unexpectedNull("desc", "desc", jsonReader);
                            }
                        }
                    } else {
                        T obj3 = this.tNullableAnyAdapter.fromJson(jsonReader);
                        obj2 = obj3;
                    }
                } else {
                    obj = (Integer) this.intAdapter.fromJson(jsonReader);
                    if (obj == null) {
                        throw JsonUtil.unexpectedNull("code", "code", jsonReader);
                    }
                }
            } else {
                // An unknown key is consumed as name and value together, so the reader ends up at
                // the next key.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // code and desc are required: an explicit JSON null throws inside the loop, an absent one
        // throws here, code first. data may be null or absent, and then stays null.
        if (obj == null) {
            throw JsonUtil.missingProperty("code", "code", jsonReader);
        }
        int intValue = obj.intValue();
        if (str != null) {
            return new BaseDataModel<>(intValue, obj2, str);
        }
        throw JsonUtil.missingProperty("desc", "desc", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, BaseDataModel<T> baseDataModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (baseDataModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All three keys are written on every call, data included when it is null; reading does
        // not depend on this order.
        jsonWriter.beginObject();
        jsonWriter.name("code");
        this.intAdapter.toJson(jsonWriter, baseDataModel.code); jsonWriter.name("data");
        this.tNullableAnyAdapter.toJson(jsonWriter, baseDataModel.data);
        jsonWriter.name("desc");
        this.stringAdapter.toJson(jsonWriter, baseDataModel.description);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(BaseDataModel)";
    }

    public BaseDataModelJsonAdapter(Moshi moshi, Type[] typeArr) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(typeArr, "types");
        // Exactly one type argument is accepted because typeArr[0] becomes the data delegate; an
        // empty array or two arguments fail here, with the received count in the message.
        if (typeArr.length != 1) {
            String sb = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received "
                    + typeArr.length;
            Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
            throw new IllegalArgumentException(sb.toString());
        }
        this.options = JsonReader.Options.of("code", "data", "desc");
        // The third argument is the property name Moshi uses for this lookup.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "code");
        this.tNullableAnyAdapter = moshi.adapter(typeArr[0], EmptySet.INSTANCE, "data");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "desc");
    }
}
