/*
 * Reads and writes DiscountReductionInfoDetailModel as a JSON object with the integer keys
 * reduction_coin and date. fromJson reads each known key through a single int adapter and rejects
 * explicit nulls. It records which keys appeared in a bit mask. A complete object goes straight to
 * the two-argument constructor. A partial object goes through a reflective constructor that also
 * takes the mask; that constructor is fetched the first time it is needed and kept in a volatile
 * field. toJson writes both keys in a fixed order.
 */
package com.elritix.data.network.model;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class DiscountReductionInfoDetailModelJsonAdapter extends JsonAdapter<DiscountReductionInfoDetailModel> {
    /**
     * Stays null until a read leaves out a key; every later partial read reuses it.
     */
    private volatile Constructor<DiscountReductionInfoDetailModel> constructorRef;
    /**
     * Index 0 is reduction_coin and index 1 is date, which is how the switch cases map keys to
     * properties.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;

    @Override
    public final DiscountReductionInfoDetailModel fromJson(JsonReader reader) {
        try {
            Class<DiscountReductionInfoDetailModel> cls = DiscountReductionInfoDetailModel.class;
            // Both locals begin with the readNextInt result; for a missing key that value is still
            // passed, but its mask bit tells the constructor to use the default instead.
            Integer reductionCoin = WelvaNoHelpers.readNextInt(reader, "reader", 0);
            Integer date = reductionCoin;
            // Bit 0 tracks reduction_coin and bit 1 tracks date; a set bit means the key was not
            // read.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                switch (index) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        reductionCoin = (Integer) intAdapter.fromJson(reader);
                        if (reductionCoin == null) {
                            // A JSON null for this non-null int aborts the read with the error
                            // that JsonUtil builds from the property and key names.
                            throw JsonUtil.unexpectedNull("reductionCoin", "reduction_coin", reader);
                        }
                        mask &= -2;
                        break;
                    case 1:
                        date = (Integer) intAdapter.fromJson(reader);
                        if (date == null) {
                            throw JsonUtil.unexpectedNull("date", "date", reader);
                        }
                        mask &= -3;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -4 is -1 with bits 0 and 1 cleared, so both keys were seen; with only date present
            // the mask is -1 & -3 = -3, bit 0 stays set, and reduction_coin gets its default.
            if (mask == -4) {
                return new DiscountReductionInfoDetailModel(reductionCoin.intValue(), date.intValue());
            }
            Constructor constructor = constructorRef;
            if (constructor == null) {
                // Two ints for the properties, one int for the mask, then the marker type,
                // matching the default-argument constructor.
                Class<?>[] clsArr = new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonUtil.defaultConstructorMarker};
                constructor = cls.getDeclaredConstructor(clsArr);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The mask is boxed into the argument array, and the marker slot gets null.
            Object newInstance = constructor.newInstance(new Object[]{reductionCoin, date, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (DiscountReductionInfoDetailModel) newInstance;
        } catch (Throwable thrown) {
            // Rethrows checked reflection exceptions unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public DiscountReductionInfoDetailModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("reduction_coin", "date");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "reductionCoin");
    }

    @Override
    public final void toJson(JsonWriter writer, DiscountReductionInfoDetailModel obj) throws IOException {
        DiscountReductionInfoDetailModel discountReductionInfoDetailModel = (DiscountReductionInfoDetailModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (discountReductionInfoDetailModel != null) {
            writer.beginObject();
            writer.name("reduction_coin");
            this.intAdapter.toJson(writer, discountReductionInfoDetailModel.reductionCoin); writer.name("date");
            this.intAdapter.toJson(writer, discountReductionInfoDetailModel.date); writer.endObject();
            return;
        }
        // Null models are rejected; wrap the adapter with nullSafe to write JSON null instead.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return WelvaNoHelpers.buildCheckedString(54, "GeneratedJsonAdapter(DiscountReductionInfoDetailModel)", "toString(...)");
    }

    /**
     * Rethrows any Throwable through an unchecked generic cast, so fromJson need not declare
     * checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
