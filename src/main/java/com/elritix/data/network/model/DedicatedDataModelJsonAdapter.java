/*
 * Reads and writes DedicatedDataModel as a JSON object with keys book and event, each handled by
 * an adapter for its own model type. fromJson accepts a null or missing value for either key and
 * only records in a bit mask which keys appeared. When both appeared it calls the two-argument
 * constructor, even if a value is null. Otherwise the Kotlin synthetic defaults constructor,
 * looked up by reflection and cached in constructorRef, receives the mask. toJson writes book,
 * then event.
 */
package com.elritix.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class DedicatedDataModelJsonAdapter extends JsonAdapter<DedicatedDataModel> {
    private volatile Constructor<DedicatedDataModel> constructorRef;
    /**
     * Index 0 is book and index 1 is event.
     */
    private final JsonReader.Options options = JsonReader.Options.of("book", "event");
    private final JsonAdapter<DedicatedBookModel> dedicatedBookModelAdapter;
    private final JsonAdapter<DedicatedEventModel> dedicatedEventModelAdapter;

    @Override
    public final DedicatedDataModel fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            DedicatedBookModel dedicatedBookModel = null;
            // Each cleared bit marks a property that was present in the JSON.
            int i = -1;
            DedicatedEventModel dedicatedEventModel = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName == 1) {
                            // The result is stored with no null check, so a JSON null here gives a
                            // null event, and the bit is cleared either way.
                            dedicatedEventModel = (DedicatedEventModel) this.dedicatedEventModelAdapter.fromJson(jsonReader);
                            i &= -3;
                        }
                    } else {
                        // As with event, a JSON null is kept and still counts as present.
                        dedicatedBookModel = (DedicatedBookModel) this.dedicatedBookModelAdapter.fromJson(jsonReader);
                        i &= -2;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -4 means both keys appeared (-1 & -2 & -3); a body with only book gives -2, and an
            // empty object leaves -1.
            if (i == -4) {
                return new DedicatedDataModel(dedicatedBookModel, dedicatedEventModel);
            } else {
                // Missing properties are filled in by the synthetic constructor with default values.
                Constructor<DedicatedDataModel> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameters are the two model types, the int mask and the marker type.
                    Constructor<DedicatedDataModel> declaredConstructor = DedicatedDataModel.class.getDeclaredConstructor(new Class[]{DedicatedBookModel.class, DedicatedEventModel.class, Integer.TYPE, JsonUtil.defaultConstructorMarker});
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                    constructor = declaredConstructor;
                }
                // Absent values are passed as null with their bits still set in the mask.
                Object newInstance = constructor.newInstance(new Object[]{dedicatedBookModel, dedicatedEventModel, Integer.valueOf(i), null});
                Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                return (DedicatedDataModel) newInstance;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, DedicatedDataModel dedicatedDataModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (dedicatedDataModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("book");
        // Values are handed to the delegates as they are, null included, so those adapters decide
        // how a null is written.
        this.dedicatedBookModelAdapter.toJson(jsonWriter, dedicatedDataModel.book);
        jsonWriter.name("event");
        this.dedicatedEventModelAdapter.toJson(jsonWriter, dedicatedDataModel.event);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(DedicatedDataModel)";
    }

    public DedicatedDataModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each lookup gets its JSON key as the name.
        this.dedicatedBookModelAdapter = moshi.adapter(DedicatedBookModel.class, EmptySet.INSTANCE, "book");
        this.dedicatedEventModelAdapter = moshi.adapter(DedicatedEventModel.class, EmptySet.INSTANCE, "event");
    }

    // Rethrows any throwable without wrapping it or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate unchanged.
        throw (T) thrown;
    }
}
