/*
 * Moshi adapter that turns NdlDataReqModel into, and back from, a JSON object keyed ndpid,
 * device_type, screen_width, screen_height, lang and build_type. fromJson reads each known key
 * into a local and skips unknown keys. Once the object closes, it checks the required values and
 * builds the model. toJson writes all six keys in that same order. The option list, the index
 * branches and the writes must keep the same key order, because selectName returns positions in
 * the option list.
 */
package group.deny.attribution.core.network.request;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class NdlDataReqModelJsonAdapter extends JsonAdapter<NdlDataReqModel> {
    /**
     * Positions 0 to 5 in this list are the index values that fromJson branches on.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Integer> intAdapter;

    public NdlDataReqModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("ndpid", "device_type", "screen_width", "screen_height", "lang", "build_type");
        // Only ndpid uses the nullable adapter; the other string keys go through stringAdapter and
        // reject JSON null.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "ndpid");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "device_type");
        // Integer.TYPE is int.class, so width and height are read as primitives, though fromJson
        // holds them boxed.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "screen_width");
    }

    @Override
    public final NdlDataReqModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String ndpid = null;
        // Boxed and set to null at the start, so a key that never appears can be told apart from a
        // value of 0.
        Integer screenWidth = null;
        Integer screenHeight = null;
        String deviceType = null;
        String lang = null;
        String buildType = null;
        while (reader.hasNext()) {
            // Returns -1 for any key not in options. A repeated key is read again, and its last
            // value wins.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    ndpid = this.nullableStringAdapter.fromJson(reader);
                } else if (index == 1) {
                    String value = this.stringAdapter.fromJson(reader);
                    // A required key that is present with a JSON null fails right away, with an
                    // error distinct from the missing-key one raised after endObject.
                    if (value == null) {
                        throw JsonUtil.unexpectedNull("device_type", "device_type", reader);
                    }
                    deviceType = value;
                } else if (index == 2) {
                    Integer value = this.intAdapter.fromJson(reader);
                    if (value == null) {
                        throw JsonUtil.unexpectedNull("screen_width", "screen_width", reader);
                    }
                    screenWidth = value;
                } else if (index == 3) {
                    Integer value = this.intAdapter.fromJson(reader);
                    if (value == null) {
                        throw JsonUtil.unexpectedNull("screen_height", "screen_height", reader);
                    }
                    screenHeight = value;
                } else if (index == 4) {
                    String value = this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        throw JsonUtil.unexpectedNull("lang", "lang", reader);
                    }
                    lang = value;
                } else if (index == 5) {
                    String value = this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        throw JsonUtil.unexpectedNull("build_type", "build_type", reader);
                    }
                    buildType = value;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing keys are checked in this order, and only the first absent one is reported. For
        // example, {"device_type":"Android","lang":"en"} fails on screen_width even though
        // screen_height and build_type are also absent.
        if (deviceType == null) {
            throw JsonUtil.missingProperty("device_type", "device_type", reader);
        } else if (screenWidth == null) {
            throw JsonUtil.missingProperty("screen_width", "screen_width", reader);
        } else {
            int width = screenWidth.intValue();
            if (screenHeight == null) {
                throw JsonUtil.missingProperty("screen_height", "screen_height", reader);
            }
            int height = screenHeight.intValue();
            if (lang == null) {
                throw JsonUtil.missingProperty("lang", "lang", reader);
            } else if (buildType != null) {
                // ndpid may still be null here, either from an explicit JSON null or because the
                // key was absent.
                return new NdlDataReqModel(ndpid, deviceType, width, height, lang, buildType);
            } else {
                throw JsonUtil.missingProperty("build_type", "build_type", reader);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, NdlDataReqModel value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            writer.name("ndpid");
            this.nullableStringAdapter.toJson(writer, value_.ndpid);
            writer.name("device_type");
            this.stringAdapter.toJson(writer, value_.deviceType);
            writer.name("screen_width");
            // The names screen_height and lang are not written with writer.name here; instead they
            // are handed to the helper together with the preceding value.
            WelvaNoHelpers.writeNamedValue(value_.screenWidth, this.intAdapter, writer, "screen_height");
            WelvaNoHelpers.writeNamedValue(value_.screenHeight, this.intAdapter, writer, "lang");
            this.stringAdapter.toJson(writer, value_.lang);
            writer.name("build_type");
            this.stringAdapter.toJson(writer, value_.buildType);
            writer.endObject();
            return;
        }
        // Reached only for a null model, and nothing has been written to the writer by that point.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return WelvaNoHelpers.buildCheckedString(37, "GeneratedJsonAdapter(NdlDataReqModel)", "toString(...)");
    }
}
