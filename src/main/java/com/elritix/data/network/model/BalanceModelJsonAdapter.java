/*
 * Converts BalanceModel to and from a JSON object of seven integer keys: coin, premium,
 * dedicated_premium, gold_total, gold_remain, cash_total and cash_remain. One intAdapter handles
 * every value. fromJson reads the keys in any order into locals and clears one mask bit per key
 * read. It uses the public constructor only when all seven were present, and otherwise a
 * reflectively found defaults constructor cached in constructorRef. toJson writes all seven keys
 * in the order above.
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

public final class BalanceModelJsonAdapter extends JsonAdapter<BalanceModel> {

    private final JsonAdapter<Integer> intAdapter;

    private final JsonReader.Options options;

    public BalanceModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // A key's index in this list is its case label in fromJson's switch, so the two must
        // change together.
        this.options = JsonReader.Options.of("coin", "premium", "dedicated_premium", "gold_total", "gold_remain", "cash_total", "cash_remain");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "coin");
    }

    @Override
    public final BalanceModel fromJson(JsonReader reader) {
        try {
            BalanceModel balanceModel;
            // rewardInt is set to 0 before the helper runs, and num to num5 copy it. So premium
            // and the five later fields start at 0, while coin starts from the helper's result.
            Integer rewardInt = 0;
            // The loop needs the reader already inside the object, because this method ends with
            // endObject and never calls beginObject.
            Integer rewardInt2 = WelvaNoHelpers.readNextInt(reader, "reader", 0);
            // Each cleared bit marks a property read from the JSON; the others take the constructor defaults.
            int i10 = -1;
            Integer num = rewardInt;
            Integer num2 = rewardInt;
            Integer num3 = rewardInt;
            Integer num4 = rewardInt;
            Integer num5 = rewardInt;
            while (reader.hasNext()) {
                // Case 0 fills coin (rewardInt2), case 1 premium (rewardInt), and cases 2 to 6
                // fill num to num5 in key order; -1 skips unknown keys with their values.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        rewardInt2 = (Integer) this.intAdapter.fromJson(reader);
                        // A JSON null for any key throws JsonUtil.unexpectedNull's result, naming
                        // the property and the JSON key; a missing key only leaves its bit set.
                        if (rewardInt2 == null) {
                            throw JsonUtil.unexpectedNull("coin", "coin", reader);
                        }
                        // The key at index n clears bit n: coin ANDs with -2 to clear bit 0, and
                        // cash_remain ANDs with -65 to clear bit 6.
                        i10 &= -2;
                        break;
                    case 1:
                        rewardInt = (Integer) this.intAdapter.fromJson(reader);
                        if (rewardInt == null) {
                            throw JsonUtil.unexpectedNull("premium", "premium", reader);
                        }
                        i10 &= -3;
                        break;
                    case 2:
                        num = (Integer) this.intAdapter.fromJson(reader);
                        if (num == null) {
                            throw JsonUtil.unexpectedNull("dedicatedPremium", "dedicated_premium", reader);
                        }
                        i10 &= -5;
                        break;
                    case 3:
                        num2 = (Integer) this.intAdapter.fromJson(reader);
                        if (num2 == null) {
                            throw JsonUtil.unexpectedNull("goldTotal", "gold_total", reader);
                        }
                        i10 &= -9;
                        break;
                    case 4:
                        num3 = (Integer) this.intAdapter.fromJson(reader);
                        if (num3 == null) {
                            throw JsonUtil.unexpectedNull("goldRemain", "gold_remain", reader);
                        }
                        i10 &= -17;
                        break;
                    case 5:
                        num4 = (Integer) this.intAdapter.fromJson(reader);
                        if (num4 == null) {
                            throw JsonUtil.unexpectedNull("cashTotal", "cash_total", reader);
                        }
                        i10 &= -33;
                        break;
                    case 6:
                        num5 = (Integer) this.intAdapter.fromJson(reader);
                        if (num5 == null) {
                            throw JsonUtil.unexpectedNull("cashRemain", "cash_remain", reader);
                        }
                        i10 &= -65;
                        break;
                }
            }
            reader.endObject();
            // -128 means bits 0 to 6 are all cleared. Example: JSON with only coin and premium
            // gives -1 & -2 & -3 = -4, so the reflective path runs and the other five values take
            // defaults.
            if (i10 == -128) {
                balanceModel = new BalanceModel(rewardInt2.intValue(), rewardInt.intValue(), num.intValue(), num2.intValue(), num3.intValue(), num4.intValue(), num5.intValue());
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    // This needs eight Integer.TYPE entries, seven for the properties and one for
                    // the mask, followed by the marker.
                    constructor = BalanceModel.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonUtil.defaultConstructorMarker);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // The arguments follow the JSON key order, coin first, not the order of the local
                // variable names.
                Object obj = constructor.newInstance(rewardInt2, rewardInt, num, num2, num3, num4, num5, Integer.valueOf(i10), null);
                Intrinsics.checkNotNullExpressionValue(obj, "newInstance(...)");
                balanceModel = (BalanceModel) obj;
            }
            return balanceModel;
        } catch (Throwable t) {
            // Any throwable, including reflection errors, leaves unchanged, because rethrow never
            // returns.
            throw rethrow(t);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, BalanceModel obj) throws IOException {
        BalanceModel balanceModel = obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (balanceModel == null) {
            // Null values are refused; wrap this adapter with nullSafe() to write null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("coin");
        JsonAdapter<Integer> jsonAdapter = this.intAdapter;
        jsonAdapter.toJson(writer, balanceModel.coin); writer.name("premium");
        JsonAdapter<Integer> jsonAdapter2 = this.intAdapter;
        jsonAdapter2.toJson(writer, balanceModel.premium); writer.name("dedicated_premium");
        JsonAdapter<Integer> jsonAdapter3 = this.intAdapter;
        jsonAdapter3.toJson(writer, balanceModel.dedicatedPremium); writer.name("gold_total");
        JsonAdapter<Integer> jsonAdapter4 = this.intAdapter;
        jsonAdapter4.toJson(writer, balanceModel.goldTotal); writer.name("gold_remain");
        JsonAdapter<Integer> jsonAdapter5 = this.intAdapter;
        jsonAdapter5.toJson(writer, balanceModel.goldRemain); writer.name("cash_total");
        JsonAdapter<Integer> jsonAdapter6 = this.intAdapter;
        jsonAdapter6.toJson(writer, balanceModel.cashTotal); writer.name("cash_remain");
        JsonAdapter<Integer> jsonAdapter7 = this.intAdapter;
        jsonAdapter7.toJson(writer, balanceModel.cashRemain); writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(BalanceModel)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private volatile Constructor<BalanceModel> constructorRef;
}
