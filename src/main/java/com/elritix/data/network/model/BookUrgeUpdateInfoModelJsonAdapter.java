/*
 * Reads and writes BookUrgeUpdateInfoModel as a JSON object with integer keys number and
 * user_urge_update_status, both through one int adapter. fromJson records in a bit mask which keys
 * appeared. If both appeared it calls the two-argument constructor. Otherwise it calls the Kotlin
 * synthetic defaults constructor, found by reflection and cached in constructorRef. Any throwable,
 * checked or not, leaves fromJson unchanged through rethrow.
 */
package com.elritix.data.network.model;

import kotlin.jvm.internal.Intrinsics;
import app.framework.common.ui.reader_group.WelvaNoHelpers;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class BookUrgeUpdateInfoModelJsonAdapter extends JsonAdapter<BookUrgeUpdateInfoModel> {
    /**
     * Looked up on the first read that lacks a key and reused after that; volatile, so a value
     * stored by one thread is seen by others.
     */
    private volatile Constructor<BookUrgeUpdateInfoModel> constructorRef;
    private final JsonReader.Options options = JsonReader.Options.of("number", "user_urge_update_status");
    private final JsonAdapter<Integer> intAdapter;

    @Override
    public final BookUrgeUpdateInfoModel fromJson(JsonReader jsonReader) {
        try {
            // Both locals start from this one result, which is what the synthetic constructor
            // receives for any key that stays absent.
            Integer valueOf = WelvaNoHelpers.readNextInt(jsonReader, "reader", 0);
            Integer num = valueOf;
            // Each cleared bit marks a property that was present in the JSON.
            int i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != 0) {
                    if (selectName == 1) {
                        num = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (num == null) {
                            throw JsonUtil.unexpectedNull("userUrgeUpdateStatus", "user_urge_update_status", jsonReader);
                        }
                        // Clears bit 1 (value 2): -1 & -3 gives -3 when only this key was read.
                        i &= -3;
                    } else if (selectName == -1) {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    }
                } else {
                    valueOf = (Integer) this.intAdapter.fromJson(jsonReader);
                    if (valueOf == null) {
                        throw JsonUtil.unexpectedNull("number", "number", jsonReader);
                    }
                    // Clears bit 0 (value 1), so after both keys the mask is -1 & -2 & -3 = -4.
                    i &= -2;
                }
            }
            jsonReader.endObject();
            // -4 means both bits were cleared; a missing status, for example, leaves -1 & -2 = -2
            // and takes the reflective path below.
            if (i == -4) {
                return new BookUrgeUpdateInfoModel(valueOf.intValue(), num.intValue());
            }
            // Missing properties are filled in by the synthetic constructor with default values.
            Constructor<BookUrgeUpdateInfoModel> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list mirrors the synthetic constructor: the two ints, the int
                // mask, then the marker type.
                constructor = BookUrgeUpdateInfoModel.class.getDeclaredConstructor(new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonUtil.defaultConstructorMarker});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The mask goes in as the third argument, and null fills the marker slot.
            Object newInstance = constructor.newInstance(new Object[]{valueOf, num, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (BookUrgeUpdateInfoModel) newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, BookUrgeUpdateInfoModel bookUrgeUpdateInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (bookUrgeUpdateInfoModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("number");
        this.intAdapter.toJson(jsonWriter, bookUrgeUpdateInfoModel.number); jsonWriter.name("user_urge_update_status");
        WelvaNoHelpers.writeIntValue(bookUrgeUpdateInfoModel.userUrgeUpdateStatus, this.intAdapter, jsonWriter);
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(BookUrgeUpdateInfoModel)";
    }

    public BookUrgeUpdateInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One int adapter, looked up under the name number, also reads and writes
        // user_urge_update_status.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "number");
    }

    // Rethrows any throwable without wrapping it or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is while
        // the compiler treats it as unchecked; the RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
