/*
 * Converts DedicatedEventModel to and from a JSON object whose keys event_id, prize_id and
 * prize_value map to three int properties. fromJson matches each key against a prebuilt options
 * table and reads its value through one shared int adapter. For each property it reads, it clears
 * that property's bit in a mask. If all three bits are cleared, it calls the public constructor
 * directly. Otherwise it passes the values and the mask to the default-filling constructor, which
 * is looked up once by reflection and then cached. toJson writes the three keys in a fixed order
 * and rejects a null model.
 */
package com.elritix.data.network.model;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class DedicatedEventModelJsonAdapter extends JsonAdapter<Object> {
    /**
     * Stays null until a read leaves out a key; after that, every partial read reuses it, and
     * volatile makes the stored reference visible to other threads.
     */
    private volatile Constructor<DedicatedEventModel> constructorRef;
    /**
     * The table is in constructor order, so selectName returns 0 for event_id, 1 for prize_id, 2
     * for prize_value and -1 for any other key.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Class<DedicatedEventModel> cls = DedicatedEventModel.class;
            // All three locals start from the same readNextInt result; they matter only as
            // placeholders for absent keys, where the still-set mask bit makes the constructor use
            // the property default.
            Integer eventId = WelvaNoHelpers.readNextInt(reader, "reader", 0);
            Integer prizeId = eventId;
            Integer prizeValue = prizeId;
            // All bits set means nothing has been read yet; bits 0, 1 and 2 belong to event_id,
            // prize_id and prize_value.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                switch (index) {
                    case -1:
                        // Unknown keys are skipped together with their values, so extra fields do
                        // not fail the read.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        eventId = (Integer) intAdapter.fromJson(reader);
                        if (eventId == null) {
                            throw JsonUtil.unexpectedNull("eventId", "event_id", reader);
                        }
                        // Clears bit 0; a repeated key overwrites the value and clears the same
                        // bit again.
                        mask &= -2;
                        break;
                    case 1:
                        prizeId = (Integer) intAdapter.fromJson(reader);
                        if (prizeId == null) {
                            throw JsonUtil.unexpectedNull("prizeId", "prize_id", reader);
                        }
                        mask &= -3;
                        break;
                    case 2:
                        prizeValue = (Integer) intAdapter.fromJson(reader);
                        if (prizeValue == null) {
                            throw JsonUtil.unexpectedNull("prizeValue", "prize_value", reader);
                        }
                        mask &= -5;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -8 is -1 with bits 0 to 2 cleared, so all three keys were read; with only event_id
            // and prize_value the mask is -1 & -2 & -5 = -6, bit 1 stays set, and the reflective
            // path is taken.
            if (mask == -8) {
                return new DedicatedEventModel(eventId.intValue(), prizeId.intValue(), prizeValue.intValue());
            }
            Constructor constructor = constructorRef;
            if (constructor == null) {
                // The parameters are the three ints, the int mask and the marker type, which
                // matches the constructor Kotlin generates for default arguments.
                constructor = cls.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonUtil.defaultConstructorMarker);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The trailing null fills the marker slot.
            Object newInstance = constructor.newInstance(new Object[]{eventId, prizeId, prizeValue, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (DedicatedEventModel) newInstance;
        } catch (Throwable thrown) {
            // Rethrows checked reflection exceptions unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public DedicatedEventModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("event_id", "prize_id", "prize_value");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "eventId");
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        // Because the adapter is typed on Object, this cast throws ClassCastException for anything
        // that is not a DedicatedEventModel.
        DedicatedEventModel dedicatedEventModel = (DedicatedEventModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (dedicatedEventModel != null) {
            writer.beginObject();
            writer.name("event_id");
            this.intAdapter.toJson(writer, dedicatedEventModel.eventId); writer.name("prize_id");
            this.intAdapter.toJson(writer, dedicatedEventModel.prizeId); writer.name("prize_value");
            this.intAdapter.toJson(writer, dedicatedEventModel.prizeValue); writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return WelvaNoHelpers.buildCheckedString(41, "GeneratedJsonAdapter(DedicatedEventModel)", "toString(...)");
    }

    /**
     * The unchecked cast to a generic Throwable type lets checked exceptions leave fromJson
     * unwrapped; the RuntimeException return type only allows callers to write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
