package group.deny.ad.core.network;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.a0_2;
import com.squareup.moshi.m_2;
import com.squareup.moshi.n_2;
import com.squareup.moshi.q_2;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.d_2;

/**
 * Moshi adapter for AdsRewardModel with a single int field, "reward". A missing field is left to
 * the model's own default.
 */
public final class AdsRewardModelJsonAdapter extends JsonAdapter<AdsRewardModel> {
    private volatile Constructor<AdsRewardModel> constructorRef;
    private final m_2 options;
    private final JsonAdapter<Integer> intAdapter;

    public AdsRewardModelJsonAdapter(a0_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = m_2.a("reward");

        this.intAdapter = moshi.b(
                Integer.TYPE,
                EmptySet.INSTANCE,
                "reward"
        );
    }

    @Override
    public final Object a(n_2 reader) {
        try {
            Integer reward;
            // Each bit stands for one field, and a set bit means "not read yet". Reading "reward"
            // clears bit 0, so -1 becomes -2.
            int mask = -1;

            reward = WelvaNoHelpers.readNextInt(reader, "reader", 0);
            while (reader.l()) {
                switch (reader.x(this.options)) {
                    case -1:
                        reader.y();
                        reader.z();
                        continue;
                    case 0:
                        reward = (Integer) this.intAdapter.a(reader);
                        if (reward == null) {
                            // An explicit null for "reward" is an error and is not treated as
                            // absent.
                            throw d_2.j("reward", "reward", reader);
                        }
                        // Clear the bit of the reward field to mark it as read.
                        mask &= -2;
                        continue;
                    default:
                }
            }

            reader.k();
            AdsRewardModel newInstance;
            // -2 means "reward" was present, so the plain constructor is used.
            if (mask == -2) {
                newInstance = new AdsRewardModel(reward);
            } else {
                Constructor<AdsRewardModel> constructor = this.constructorRef;
                if (constructor == null) {
                    // The defaults constructor is looked up once and kept in the volatile field.
                    // Two first calls racing would each store an equal constructor.
                    constructor = AdsRewardModel.class.getDeclaredConstructor(int.class, int.class, d_2.c);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // With mask still -1, the constructor fills in the default for "reward" and
                // ignores the value passed here.
                Object instance = constructor.newInstance(reward, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                newInstance = (AdsRewardModel) instance;
            }
            return newInstance;
        } catch (Throwable thrown) {
            // Reflection errors and other checked throwables leave the method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void f(q_2 writer, Object value_) {
        AdsRewardModel value = (AdsRewardModel) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.e();
        writer.k("reward");
        WelvaNoHelpers.writeIntValue(value.reward, this.intAdapter, writer);
    }

    @Override
    public final String toString() {
        // 36 is the length of "GeneratedJsonAdapter(AdsRewardModel)": 20 + 1 + 14 + 1.
        return WelvaNoHelpers.buildCheckedString(36, "GeneratedJsonAdapter(AdsRewardModel)", "toString(...)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
