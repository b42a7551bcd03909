/*
 * Maps EmailCheckModel to and from a JSON object holding one boolean key, exists. fromJson checks
 * the reader, opens the object, reads exists through the boolean adapter and skips any other key.
 * A mask bit records whether exists was present. If it was, the one-argument constructor is
 * called; if not, the cached reflective default-filling constructor is used. toJson writes exists
 * and refuses a null model.
 */
package com.elritix.data.network.model;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class EmailCheckModelJsonAdapter extends JsonAdapter<EmailCheckModel> {
    private volatile Constructor<EmailCheckModel> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;

    @Override
    public final EmailCheckModel fromJson(JsonReader reader) {
        try {
            Class<EmailCheckModel> cls = EmailCheckModel.class;
            Intrinsics.checkNotNullParameter(reader, "reader");
            // FALSE is only a placeholder passed when exists is absent; the still-set mask bit
            // makes the constructor use the property default.
            Boolean bool = Boolean.FALSE;
            reader.beginObject();
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                // No default branch is needed, because the options table has one name and
                // selectName can only return -1 or 0.
                switch (index) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        bool = (Boolean) booleanAdapter.fromJson(reader);
                        if (bool == null) {
                            // The property and the JSON key are both named exists; an explicit
                            // null fails the read instead of falling back to a default.
                            throw JsonUtil.unexpectedNull("exists", "exists", reader);
                        }
                        mask &= -2;
                        break;
                }
            }
            reader.endObject();
            // -2 means bit 0 was cleared, so exists was read; an empty object {} leaves the mask
            // at -1 and takes the reflective path.
            if (mask == -2) {
                return new EmailCheckModel(bool.booleanValue());
            }
            Constructor constructor = constructorRef;
            if (constructor == null) {
                // The parameters are the boolean, the int mask and the marker type, in that order.
                constructor = cls.getDeclaredConstructor(new Class[]{Boolean.TYPE, Integer.TYPE, JsonUtil.defaultConstructorMarker});
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Null goes into the marker slot.
            Object[] objArr = new Object[]{bool, Integer.valueOf(mask), null};
            Object newInstance = constructor.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (EmailCheckModel) newInstance;
        } catch (Throwable thrown) {
            // Rethrows checked reflection exceptions unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public EmailCheckModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("exists");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "exists");
    }

    @Override
    public final void toJson(JsonWriter writer, EmailCheckModel obj) throws IOException {
        EmailCheckModel emailCheckModel = (EmailCheckModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (emailCheckModel != null) {
            writer.beginObject();
            writer.name("exists");
            this.booleanAdapter.toJson(writer, emailCheckModel.exists);
            writer.endObject();
            return;
        }
        // Wrap the adapter with nullSafe to write JSON null for a null model.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return WelvaNoHelpers.buildCheckedString(37, "GeneratedJsonAdapter(EmailCheckModel)", "toString(...)");
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
