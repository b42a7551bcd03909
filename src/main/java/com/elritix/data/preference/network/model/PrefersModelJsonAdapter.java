/*
 * Converts PrefersModel to and from a JSON object with the keys select_type, section and select.
 * Reading stores each known key in a nullable local and skips unknown keys. The model is built
 * only after the object closes, so a missing or null key fails with a Moshi data exception that
 * names both the Java property and the JSON key. Writing emits the three keys in a fixed order and
 * hands the ints and the item list to adapters taken from the Moshi instance at construction.
 */
package com.elritix.data.preference.network.model;

import com.squareup.moshi.Types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class PrefersModelJsonAdapter extends JsonAdapter<PrefersModel> {
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Index order matters: selectName returns 0 for select_type, 1 for section, 2 for select and
     * -1 for any other name, and fromJson branches on those numbers.
     */
    private final JsonReader.Options options = JsonReader.Options.of("select_type", "section", "select");
    private final JsonAdapter<List<PrefersItemModel>> listOfPrefersItemModelAdapter;

    public PrefersModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        // Integer.TYPE is the primitive int type, so this adapter rejects JSON null; the last
        // argument is the property name Moshi puts in its error messages.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "selectType");
        // The list type is built as a parameterized type so Moshi can resolve an adapter for the
        // PrefersItemModel elements.
        ParameterizedType parameterizedTypeOf = Types.newParameterizedType(List.class, PrefersItemModel.class);
        EmptySet emptySet2 = EmptySet.INSTANCE;
        this.listOfPrefersItemModelAdapter = moshi.adapter(parameterizedTypeOf, emptySet2, "select");
    }

    @Override
    public final PrefersModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer num = null;
        Integer num2 = null;
        List list = null;
        // A key that appears twice overwrites its local, so the last value wins.
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2 && (list = (List) this.listOfPrefersItemModelAdapter.fromJson(reader)) == null) {
                            throw JsonUtil.unexpectedNull("select", "select", reader);
                        }
                    } else if ((num2 = (Integer) this.intAdapter.fromJson(reader)) == null) {
                        throw JsonUtil.unexpectedNull("section", "section", reader);
                    }
                } else if ((num = (Integer) this.intAdapter.fromJson(reader)) == null) {
                    throw JsonUtil.unexpectedNull("selectType", "select_type", reader);
                }
            } else {
                // For an unknown key both its name and its whole value are skipped, which keeps
                // the reader aligned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing keys are checked in key order, so {"section":1,"select":[]} fails on selectType
        // before the other two are looked at.
        if (num == null) {
            throw JsonUtil.missingProperty("selectType", "select_type", reader);
        }
        int intValue = num.intValue();
        if (num2 == null) {
            throw JsonUtil.missingProperty("section", "section", reader);
        }
        int intValue2 = num2.intValue();
        if (list != null) {
            return new PrefersModel(intValue, intValue2, list);
        }
        throw JsonUtil.missingProperty("select", "select", reader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, PrefersModel prefersModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (prefersModel != null) {
            jsonWriter.beginObject();
            jsonWriter.name("select_type");
            // writes the int value, then the name of the next property
            this.intAdapter.toJson(jsonWriter, prefersModel.selectType); jsonWriter.name("section");
            this.intAdapter.toJson(jsonWriter, prefersModel.section); jsonWriter.name("select");
            this.listOfPrefersItemModelAdapter.toJson(jsonWriter, prefersModel.select);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(PrefersModel)";
    }
}
