/*
 * Converts AdsRewardModel to and from a JSON object with a single integer key, reward. fromJson
 * uses the public constructor when reward was read, and a reflective defaults constructor cached
 * in constructorRef when it was absent; toJson always writes reward.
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

public final class AdsRewardModelJsonAdapter extends JsonAdapter<AdsRewardModel> {

    private final JsonAdapter<Integer> intAdapter;

    private final JsonReader.Options options;

    public AdsRewardModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("reward");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "reward");
    }

    @Override
    public final AdsRewardModel fromJson(JsonReader reader) throws java.io.IOException {
        try {
            AdsRewardModel adsRewardModel;
            // The helper's result is the placeholder used when reward is absent. The loop must
            // start with the reader already inside the object, since this method calls endObject
            // but never beginObject.
            Integer rewardInt = WelvaNoHelpers.readNextInt(reader, "reader", 0);
            // Each cleared bit marks a property read from the JSON; the others take the constructor defaults.
            int i10 = -1;
            while (reader.hasNext()) {
                int iX = reader.selectName(this.options);
                if (iX == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (iX == 0) {
                    // A JSON null for reward throws JsonUtil.unexpectedNull's result; unknown keys
                    // are skipped above.
                    rewardInt = (Integer) this.intAdapter.fromJson(reader);
                    if (rewardInt == null) {
                        throw JsonUtil.unexpectedNull("reward", "reward", reader);
                    }
                    i10 &= -2;
                }
            }
            reader.endObject();
            // -2 means bit 0 was cleared, so reward was present and goes straight to the
            // constructor; -1 means the key was missing and its default must be applied.
            if (i10 == -2) {
                adsRewardModel = new AdsRewardModel(rewardInt.intValue());
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = AdsRewardModel.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, JsonUtil.defaultConstructorMarker);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // The arguments are the placeholder, the mask and a null marker; the lookup above
                // happens once and is then reused.
                Object obj = constructor.newInstance(rewardInt, Integer.valueOf(i10), null);
                Intrinsics.checkNotNullExpressionValue(obj, "newInstance(...)");
                adsRewardModel = (AdsRewardModel) obj;
            }
            return adsRewardModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AdsRewardModel obj) throws IOException {
        AdsRewardModel adsRewardModel = obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (adsRewardModel == null) {
            // Null values are refused; wrap this adapter with nullSafe() to write null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("reward");
        JsonAdapter<Integer> jsonAdapter = this.intAdapter;
        jsonAdapter.toJson(writer, adsRewardModel.reward); writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(AdsRewardModel)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private volatile Constructor<AdsRewardModel> constructorRef;
}
