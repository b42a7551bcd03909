/*
 * Moshi adapter that reads and writes NdlDataRespModel as an object with one "data" key. It
 * delegates the nested value to the NdlDataModel adapter obtained from the Moshi instance. Unknown
 * keys are skipped, and a response without a non-null data value is rejected rather than built
 * with null.
 */
package group.deny.attribution.core.network.model;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class NdlDataRespModelJsonAdapter extends JsonAdapter<NdlDataRespModel> {

    private final JsonAdapter<NdlDataModel> ndlDataModelAdapter;
    private final JsonReader.Options options;

    public NdlDataRespModelJsonAdapter(Moshi moshi) {
        // The options map the key "data" to index 0; selectName returns -1 for any other key.
        JsonReader.Options of = JsonReader.Options.of("data");
        this.options = of;
        JsonAdapter<NdlDataModel> adapter = moshi.adapter(NdlDataModel.class, EmptySet.INSTANCE, "data");
        this.ndlDataModelAdapter = adapter;
    }

    @Override
    public final NdlDataRespModel fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        NdlDataModel ndlDataModel = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                // A "data" key that is present but null throws at once, and the error names both
                // the property data_ and the JSON key data.
                if (selectName == 0 && (ndlDataModel = this.ndlDataModelAdapter.fromJson(jsonReader)) == null) {
                    throw JsonUtil.unexpectedNull("data_", "data", jsonReader);
                }
            } else {
                // Unknown names and their values are skipped, so extra fields do not break
                // parsing.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // This check catches a "data" key that is absent altogether; if "data" appears twice, the
        // last value wins.
        if (ndlDataModel == null) {
            throw JsonUtil.missingProperty("data_", "data", jsonReader);
        }
        return new NdlDataRespModel(ndlDataModel);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, NdlDataRespModel ndlDataRespModel) throws IOException {
        if (ndlDataRespModel != null) {
            jsonWriter.beginObject();
            jsonWriter.name("data");
            this.ndlDataModelAdapter.toJson(jsonWriter, ndlDataRespModel.data_);
            jsonWriter.endObject();
            return;
        }
        // Null models are refused; callers that need null output must wrap the adapter with
        // nullSafe().
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return WelvaNoHelpers.buildCheckedString(38, "GeneratedJsonAdapter(NdlDataRespModel)", "toString(...)");
    }
}
