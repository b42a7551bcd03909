/*
 * Converts PreferenceSettingsModel to and from JSON without reflection. fromJson fills a four-slot
 * array indexed like OPTIONS and passes the slots to the four-argument constructor in that order.
 * toJson writes the four fields under the same four names.
 */
package com.elritix.data.preference.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/** Reads and writes PreferenceSettingsModel as an object of its four string fields. */
public final class PreferenceSettingsModelJsonAdapter extends JsonAdapter<PreferenceSettingsModel> {
    /**
     * The position of each name is both the slot fromJson fills and the constructor argument that
     * slot becomes, from maleSection at 0 to alreadySync at 3.
     */
    private static final JsonReader.Options OPTIONS =
            JsonReader.Options.of("maleSection", "systemNotification", "followUpdate", "alreadySync");
    private final JsonAdapter<String> stringAdapter;

    public PreferenceSettingsModelJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class);
    }

    @Override
    public PreferenceSettingsModel fromJson(JsonReader reader) throws IOException {
        // Every slot starts as "", so {"followUpdate":"1"} yields ("", "", "1", "").
        String[] values = {"", "", "", ""};
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(OPTIONS);
            // A name not in OPTIONS is skipped together with its value, so extra server keys never
            // fail the read. If a known key appears twice, its last non-null value wins.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            String value = stringAdapter.fromJson(reader);
            // An explicit null keeps the default, as an absent key does.
            if (value != null) {
                values[index] = value;
            }
        }
        reader.endObject();
        return new PreferenceSettingsModel(values[0], values[1], values[2], values[3]);
    }

    @Override
    public void toJson(JsonWriter writer, PreferenceSettingsModel value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("maleSection");
        stringAdapter.toJson(writer, value.maleSection);
        writer.name("systemNotification");
        stringAdapter.toJson(writer, value.systemNotification);
        writer.name("followUpdate");
        stringAdapter.toJson(writer, value.followUpdate);
        writer.name("alreadySync");
        stringAdapter.toJson(writer, value.alreadySync);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PreferenceSettingsModel)";
    }
}
