/*
 * Converts between JSON objects and RecommendBookModels, using three delegate adapters from Moshi.
 * One String adapter serves name, title and deep_link, and one int adapter serves posType, pos_id
 * and tjNum. The list adapter is built by Moshi from whatever adapter it holds for
 * RecommendBookModel. fromJson gathers the seven keys in any order and skips unknown ones. It
 * throws at once on an explicit null and, after the object closes, on the first absent key. toJson
 * writes all seven keys in a fixed order and refuses a null model.
 */
package com.elritix.data.drawer.network.model;

import com.squareup.moshi.Types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.List;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class RecommendBookModelsJsonAdapter extends JsonAdapter<RecommendBookModels> {
    private final JsonReader.Options options = JsonReader.Options.of("name", "posType", "pos_id", "title", "tjNum", "deep_link", "data");
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<List<RecommendBookModel>> listOfRecommendBookModelAdapter;
    private final JsonAdapter<String> stringAdapter;

    public RecommendBookModelsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "posType");
        // Types.newParameterizedType builds the full List<RecommendBookModel> type, so Moshi knows
        // the element type that a plain List.class would lose to erasure.
        this.listOfRecommendBookModelAdapter = moshi.adapter(Types.newParameterizedType(List.class, RecommendBookModel.class), EmptySet.INSTANCE, "data");
    }

    @Override
    public final RecommendBookModels fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // All seven locals start null so that after the loop a null means the key was never read;
        // the ints are boxed for that reason.
        String name = null;
        Integer posType = null;
        Integer posId = null;
        String title = null;
        Integer tjNum = null;
        String deepLink = null;
        List<RecommendBookModel> data = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unknown key and its value are both consumed so the next hasNext and
                // selectName start at the following key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    name = (String) this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw JsonUtil.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 1:
                    posType = (Integer) this.intAdapter.fromJson(reader);
                    if (posType == null) {
                        throw JsonUtil.unexpectedNull("posType", "posType", reader);
                    }
                    break;
                case 2:
                    posId = (Integer) this.intAdapter.fromJson(reader);
                    if (posId == null) {
                        throw JsonUtil.unexpectedNull("posId", "pos_id", reader);
                    }
                    break;
                case 3:
                    title = (String) this.stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw JsonUtil.unexpectedNull("title", "title", reader);
                    }
                    break;
                case 4:
                    tjNum = (Integer) this.intAdapter.fromJson(reader);
                    if (tjNum == null) {
                        throw JsonUtil.unexpectedNull("tjNum", "tjNum", reader);
                    }
                    break;
                case 5:
                    deepLink = (String) this.stringAdapter.fromJson(reader);
                    if (deepLink == null) {
                        throw JsonUtil.unexpectedNull("deepLink", "deep_link", reader);
                    }
                    break;
                case 6:
                    // The raw cast keeps whatever list the delegate adapter returns; a repeated
                    // data key replaces the earlier list.
                    data = (List) this.listOfRecommendBookModelAdapter.fromJson(reader);
                    if (data == null) {
                        throw JsonUtil.unexpectedNull("data_", "data", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Checks follow the key order and throw at the first gap, so an object with only name and
        // title reports posType as missing.
        if (name == null) {
            throw JsonUtil.missingProperty("name", "name", reader);
        } else if (posType == null) {
            throw JsonUtil.missingProperty("posType", "posType", reader);
        } else {
            // Each Integer is unboxed only after its null check, so unboxing cannot throw here.
            int intValue = posType;
            if (posId == null) {
                throw JsonUtil.missingProperty("posId", "pos_id", reader);
            }
            int intValue2 = posId;
            if (title == null) {
                throw JsonUtil.missingProperty("title", "title", reader);
            } else if (tjNum == null) {
                throw JsonUtil.missingProperty("tjNum", "tjNum", reader);
            } else {
                int intValue3 = tjNum;
                if (deepLink == null) {
                    throw JsonUtil.missingProperty("deepLink", "deep_link", reader);
                } else if (data != null) {
                    return new RecommendBookModels(name, intValue, intValue2, title, intValue3, deepLink, data);
                } else {
                    throw JsonUtil.missingProperty("data_", "data", reader);
                }
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, RecommendBookModels value) throws java.io.IOException {
        RecommendBookModels models = (RecommendBookModels) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The null branch throws instead of writing a JSON null, as in the single-book adapter.
        if (models != null) {
            writer.beginObject();
            writer.name("name");
            this.stringAdapter.toJson(writer, models.name);
            writer.name("posType");
            // Each call writes the int value, then the name of the next property.
            this.intAdapter.toJson(writer, models.posType); writer.name("pos_id");
            this.intAdapter.toJson(writer, models.posId); writer.name("title");
            this.stringAdapter.toJson(writer, models.title);
            writer.name("tjNum");
            this.intAdapter.toJson(writer, models.tjNum); writer.name("deep_link");
            this.stringAdapter.toJson(writer, models.deepLink);
            writer.name("data");
            // The list adapter writes data as a JSON array, with each element written by Moshi's
            // adapter for RecommendBookModel.
            this.listOfRecommendBookModelAdapter.toJson(writer, models.data);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RecommendBookModels)";
    }
}
