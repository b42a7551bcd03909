/*
 * Converts AdSwitchModel to and from a JSON object with two long keys, before_time and today_time,
 * and two boolean keys, real_switch and today_switch. fromJson reads the keys in any order and
 * tracks which appeared in a bitmask. It calls the public constructor when all four were present,
 * and otherwise a reflectively found defaults constructor cached in constructorRef. toJson always
 * writes all four keys in a fixed order.
 */
package com.elritix.data.network.model;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import util.ObjectUtils;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class AdSwitchModelJsonAdapter extends JsonAdapter<AdSwitchModel> {

    private final JsonAdapter<Boolean> booleanAdapter;

    private final JsonAdapter<Long> longAdapter;

    private final JsonReader.Options options;

    public AdSwitchModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns the position in this list, and fromJson's branches rely on that
        // order.
        this.options = JsonReader.Options.of("before_time", "today_time", "real_switch", "today_switch");
        EmptySet set = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(Long.TYPE, set, "beforeTime");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, set, "realSwitch");
    }

    @Override
    public final AdSwitchModel fromJson(JsonReader reader) throws java.io.IOException {
        try {
            AdSwitchModel adSwitchModel;
            Intrinsics.checkNotNullParameter(reader, "reader");
            // 0L and FALSE are placeholders for keys that never appear; lValueOf2 and boolValueOf
            // start from the same values.
            Long lValueOf = 0L;
            reader.beginObject();
            // Each cleared bit marks a property read from the JSON; the others take the constructor defaults.
            int i10 = -1;
            Boolean bValueOf = Boolean.FALSE;
            Boolean boolValueOf = bValueOf;
            Long lValueOf2 = lValueOf;
            while (reader.hasNext()) {
                int iX = reader.selectName(this.options);
                if (iX == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (iX == 0) {
                    // A JSON null for any of the four keys throws JsonUtil.unexpectedNull's
                    // result, while a missing key only leaves its bit set.
                    lValueOf = (Long) this.longAdapter.fromJson(reader);
                    if (lValueOf == null) {
                        throw JsonUtil.unexpectedNull("beforeTime", "before_time", reader);
                    }
                    i10 &= -2;
                } else if (iX == 1) {
                    lValueOf2 = (Long) this.longAdapter.fromJson(reader);
                    if (lValueOf2 == null) {
                        throw JsonUtil.unexpectedNull("todayTime", "today_time", reader);
                    }
                    i10 &= -3;
                } else if (iX == 2) {
                    bValueOf = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (bValueOf == null) {
                        throw JsonUtil.unexpectedNull("realSwitch", "real_switch", reader);
                    }
                    i10 &= -5;
                } else if (iX == 3) {
                    boolValueOf = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (boolValueOf == null) {
                        throw JsonUtil.unexpectedNull("todaySwitch", "today_switch", reader);
                    }
                    i10 &= -9;
                }
            }
            reader.endObject();
            // -16 means bits 0 to 3 are all cleared, so all four keys were read and the plain
            // constructor is used. Example: reading only before_time and real_switch gives -1 & -2
            // & -5 = -6, which takes the reflective path.
            if (i10 == -16) {
                adSwitchModel = new AdSwitchModel(lValueOf.longValue(), lValueOf2.longValue(), bValueOf.booleanValue(), boolValueOf.booleanValue());
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    // The signature is the four properties, the int mask and the marker; the
                    // lookup happens once and is stored for later reads.
                    constructor = AdSwitchModel.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, JsonUtil.defaultConstructorMarker);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // The mask tells the constructor which boxed placeholders to replace; null fills
                // the marker slot.
                Object obj = constructor.newInstance(lValueOf, lValueOf2, bValueOf, boolValueOf, Integer.valueOf(i10), null);
                Intrinsics.checkNotNullExpressionValue(obj, "newInstance(...)");
                adSwitchModel = (AdSwitchModel) obj;
            }
            return adSwitchModel;
        } catch (Throwable t) {
            // Any throwable, including reflection errors, leaves unchanged, because rethrow never
            // returns.
            throw rethrow(t);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AdSwitchModel obj) throws IOException {
        AdSwitchModel adSwitchModel = obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (adSwitchModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("before_time");
        JsonAdapter<Long> jsonAdapter = this.longAdapter;
        // Each helper call writes a value through the given adapter and then the next key. The
        // keys therefore come out as before_time, today_time, real_switch, today_switch, and the
        // last value is written directly.
        ObjectUtils.writeLongThenName(adSwitchModel.beforeTime, jsonAdapter, writer, "today_time");
        JsonAdapter<Long> jsonAdapter2 = this.longAdapter;
        ObjectUtils.writeLongThenName(adSwitchModel.todayTime, jsonAdapter2, writer, "real_switch");
        JsonAdapter<Boolean> jsonAdapter3 = this.booleanAdapter;
        ObjectUtils.writeBooleanThenName(adSwitchModel.realSwitch, jsonAdapter3, writer, "today_switch");
        this.booleanAdapter.toJson(writer, adSwitchModel.todaySwitch);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(AdSwitchModel)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private volatile Constructor<AdSwitchModel> constructorRef;
}
