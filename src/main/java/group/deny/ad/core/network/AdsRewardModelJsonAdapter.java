/*
 * Converts AdsRewardModel to and from a JSON object that holds a single integer field, "reward",
 * using Moshi. On reading, unknown names are skipped. A bit mask records whether "reward" was
 * present and decides which constructor builds the result. The Kotlin defaults constructor used
 * for a missing field is looked up by reflection once and cached. On writing, "reward" is emitted
 * through the shared int adapter.
 */
package group.deny.ad.core.network;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class AdsRewardModelJsonAdapter extends JsonAdapter<AdsRewardModel> {
    /**
     * Volatile, so a constructor cached on one thread is seen by others. If two threads race, each
     * may run the lookup, but they store the same constructor.
     */
    private volatile Constructor<AdsRewardModel> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;

    public AdsRewardModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = JsonReader.Options.of("reward");

        this.intAdapter = moshi.adapter(
                Integer.TYPE,
                EmptySet.INSTANCE,
                "reward"
        );
    }

    @Override
    public final AdsRewardModel fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Integer reward;
            // Every bit starts set. Bit 0 stands for "reward" and is cleared once that field is
            // read, so -2 means it was present.
            int mask = -1;

            // reward starts with the helper's result. If the object has no "reward" name, this
            // value is what goes to the defaults constructor.
            reward = WelvaNoHelpers.readNextInt(reader, "reader", 0);
            while (reader.hasNext()) {
                // The options hold only "reward", so selectName gives 0 for that name and -1 for
                // any other name, whose value is then skipped.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        reward = (Integer) this.intAdapter.fromJson(reader);
                        // An explicit JSON null for "reward" is rejected instead of being stored.
                        if (reward == null) {
                            throw JsonUtil.unexpectedNull("reward", "reward", reader);
                        }
                        // Clear the bit of the reward field to mark it as read.
                        mask &= -2;
                        continue;
                    default:
                }
            }

            reader.endObject();
            AdsRewardModel newInstance;
            // With {"reward":5} the mask is -2, so the plain constructor is used: new
            // AdsRewardModel(5). With {} the mask stays -1, and the defaults constructor gets
            // (initial value, -1, null), which tells it the parameter is missing.
            if (mask == -2) {
                newInstance = new AdsRewardModel(reward);
            } else {
                Constructor<AdsRewardModel> constructor = this.constructorRef;
                if (constructor == null) {
                    // Looks up the constructor that takes the value, the mask and the marker. The
                    // lookup happens only on the first object that lacks "reward".
                    constructor = AdsRewardModel.class.getDeclaredConstructor(int.class, int.class, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                Object instance = constructor.newInstance(reward, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                newInstance = (AdsRewardModel) instance;
            }
            return newInstance;
        } catch (Throwable thrown) {
            // Reflection failures and IO errors are rethrown unchanged, with no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AdsRewardModel value_) throws java.io.IOException {
        AdsRewardModel value = (AdsRewardModel) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values are refused. A nullable field needs the nullSafe wrapper.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("reward");
        WelvaNoHelpers.writeIntValue(value.reward, this.intAdapter, writer);
    }

    @Override
    public final String toString() {
        return WelvaNoHelpers.buildCheckedString(36, "GeneratedJsonAdapter(AdsRewardModel)", "toString(...)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
