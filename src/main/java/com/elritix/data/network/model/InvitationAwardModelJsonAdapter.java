/*
 * Serialises InvitationAwardModel, whose money property is carried under the JSON key cash.
 * fromJson reads cash through the int adapter, fails on an explicit null, skips every other key
 * and records in bit 0 of a mask whether cash appeared. If cash is present, the one-argument
 * constructor is called. Without it, the reflective default-filling constructor, cached after its
 * first lookup, supplies the default for money. toJson writes the single cash key.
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

public final class InvitationAwardModelJsonAdapter extends JsonAdapter<Object> {
    private volatile Constructor<InvitationAwardModel> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Class<InvitationAwardModel> cls = InvitationAwardModel.class;
            // Placeholder for money; it is passed unchanged when cash is absent, and the set mask
            // bit makes the constructor use the default.
            Integer num = WelvaNoHelpers.readNextInt(reader, "reader", 0);
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                switch (index) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        num = (Integer) intAdapter.fromJson(reader);
                        if (num == null) {
                            // The error names both the property money and the JSON key cash, which
                            // differ here.
                            throw JsonUtil.unexpectedNull("money", "cash", reader);
                        }
                        mask &= -2;
                        break;
                }
            }
            reader.endObject();
            // -2 means cash was read; an object without it leaves the mask at -1.
            if (mask == -2) {
                return new InvitationAwardModel(num.intValue());
            }
            Constructor constructor = constructorRef;
            if (constructor == null) {
                // One int for money, one int for the mask, then the marker type.
                Class<?>[] clsArr = new Class[]{Integer.TYPE, Integer.TYPE, JsonUtil.defaultConstructorMarker};
                constructor = cls.getDeclaredConstructor(clsArr);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The argument order follows the parameter list: value, mask, then null for the
            // marker.
            Object[] objArr = new Object[]{num, Integer.valueOf(mask), null};
            Object newInstance = constructor.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (InvitationAwardModel) newInstance;
        } catch (Throwable thrown) {
            // Rethrows checked reflection exceptions unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public InvitationAwardModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("cash");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "money");
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        InvitationAwardModel invitationAwardModel = (InvitationAwardModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (invitationAwardModel != null) {
            writer.beginObject();
            writer.name("cash");
            // money is written under the key cash, mirroring the read mapping.
            this.intAdapter.toJson(writer, invitationAwardModel.money); writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return WelvaNoHelpers.buildCheckedString(42, "GeneratedJsonAdapter(InvitationAwardModel)", "toString(...)");
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
