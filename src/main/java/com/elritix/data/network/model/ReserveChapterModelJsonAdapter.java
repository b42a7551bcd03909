/*
 * Converts JSON objects with eight time, countdown, chapter and free-status keys to and from
 * ReserveChapterModel through Moshi. fromJson reads five long fields with a long adapter and three
 * int fields with an int adapter. A switch on the options index routes each value to its field,
 * and each read key is recorded in a bitmask. A complete object goes to the plain eight-argument
 * constructor. A partial one goes to the cached Kotlin synthetic default constructor with the
 * mask, so the missing fields get defaults. toJson writes the eight fields back in the options
 * order.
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

public final class ReserveChapterModelJsonAdapter extends JsonAdapter<ReserveChapterModel> {
    private volatile Constructor<ReserveChapterModel> constructorRef;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonReader.Options options;
    /**
     * Shared by appy_time, end_countdown, end_time, start_countdown and start_time. The int
     * adapter covers the other three keys.
     */
    private final JsonAdapter<Long> longAdapter;

    public ReserveChapterModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position in this list is the switch case in fromJson, and the bit it clears is that
        // position: appy_time is bit 0 and user_free_status is bit 7. Changing the order means
        // updating the cases and the constructor argument order together.
        JsonReader.Options of = JsonReader.Options.of("appy_time", "chapter_id", "end_countdown", "end_time", "is_user_free", "start_countdown", "start_time", "user_free_status");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "appyTime");
        this.longAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "chapterId");
        this.intAdapter = adapter2;
    }

    @Override
    public ReserveChapterModel fromJson(JsonReader reader) throws java.io.IOException {
        try {
            String str = "reader";
            // Unlike the sibling adapters, this one checks the reader and opens the object inline.
            Intrinsics.checkNotNullParameter(reader, str);
            // Zero placeholders so that every local is non-null when passed to a constructor.
            // Absent fields are defaulted through the mask, not through these zeros.
            Long valueOf = Long.valueOf(0);
            reader.beginObject();
            // Each of bits 0 to 7 stays set while its key is unread.
            int i = -1;
            Integer valueOf2 = Integer.valueOf(0);
            Long l = valueOf;
            Long l2 = l;
            Integer num = valueOf2;
            Integer num2 = num;
            Long l3 = l2;
            Long l4 = l3;
            Long l5 = l4;
            while (reader.hasNext()) {
                // Each case reads one key, rejects a JSON null, and clears that key's bit with &=
                // ~(1 << case). For example, case 5 uses -33, which is ~32.
                switch (reader.selectName(this.options)) {
                    case 0:
                        valueOf = (Long) this.longAdapter.fromJson(reader);
                        // An explicit JSON null fails as an unexpected null. It does not fall back
                        // to the default.
                        if (valueOf == null) {
                            str = "appyTime";
                            throw JsonUtil.unexpectedNull(str, "appy_time", reader);
                        }
                        // A repeated key overwrites the earlier value; the bit is already clear.
                        i &= -2;
                        break;
                    case 1:
                        valueOf2 = (Integer) this.intAdapter.fromJson(reader);
                        if (valueOf2 == null) {
                            str = "chapterId";
                            throw JsonUtil.unexpectedNull(str, "chapter_id", reader);
                        }
                        i &= -3;
                        break;
                    case 2:
                        l4 = (Long) this.longAdapter.fromJson(reader);
                        if (l4 == null) {
                            str = "endCountdown";
                            throw JsonUtil.unexpectedNull(str, "end_countdown", reader);
                        }
                        i &= -5;
                        break;
                    case 3:
                        l5 = (Long) this.longAdapter.fromJson(reader);
                        if (l5 == null) {
                            str = "endTime";
                            throw JsonUtil.unexpectedNull(str, "end_time", reader);
                        }
                        i &= -9;
                        break;
                    case 4:
                        num = (Integer) this.intAdapter.fromJson(reader);
                        if (num == null) {
                            str = "isUserFree";
                            throw JsonUtil.unexpectedNull(str, "is_user_free", reader);
                        }
                        i &= -17;
                        break;
                    case 5:
                        l2 = (Long) this.longAdapter.fromJson(reader);
                        if (l2 == null) {
                            str = "startCountdown";
                            throw JsonUtil.unexpectedNull(str, "start_countdown", reader);
                        }
                        i &= -33;
                        break;
                    case 6:
                        l3 = (Long) this.longAdapter.fromJson(reader);
                        if (l3 == null) {
                            str = "startTime";
                            throw JsonUtil.unexpectedNull(str, "start_time", reader);
                        }
                        i &= -65;
                        break;
                    case 7:
                        num2 = (Integer) this.intAdapter.fromJson(reader);
                        if (num2 == null) {
                            str = "userFreeStatus";
                            throw JsonUtil.unexpectedNull(str, "user_free_status", reader);
                        }
                        i &= -129;
                        break;
                    // An unknown key is skipped together with its value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    default:
                        break;
                }
            }
            Long l6 = valueOf;
            reader.endObject();
            // -256 is -1 with bits 0 to 7 cleared, so all eight keys were read. If only end_time
            // is missing, bit 3 stays set and i is -256 | 8 = -248, which selects the reflective
            // path.
            if (i == -256) {
                return new ReserveChapterModel(l6.longValue(), valueOf2.intValue(), l4.longValue(), l5.longValue(), num.intValue(), l2.longValue(), l3.longValue(), num2.intValue());
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The eight fields in options order, then the int mask and the Kotlin marker type.
                // The types must line up exactly with the synthetic constructor or
                // getDeclaredConstructor throws NoSuchMethodException.
                constructor = ReserveChapterModel.class.getDeclaredConstructor(new Class[]{Long.TYPE, Integer.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Arguments follow the same field order as the signature. The mask tells the
            // constructor which placeholders to replace, and the trailing null fills the marker
            // slot.
            Object newInstance = constructor.newInstance(new Object[]{valueOf, valueOf2, l4, l5, num, l2, l3, num2, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (ReserveChapterModel) newInstance;
        } catch (Throwable thrown) {
            // Failures from reading, from the lookup or from the invoked constructor all leave
            // through this rethrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ReserveChapterModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is rejected; callers writing null must use nullSafe().
        if (value != null) {
            writer.beginObject();
            writer.name("appy_time");
            // Each writeLongThenName call receives a long field together with the key that comes
            // after it. That key sequence, plus the explicit name calls after the int fields,
            // gives the same order as the options table.
            ObjectUtils.writeLongThenName(value.appyTime, this.longAdapter, writer, "chapter_id");
            this.intAdapter.toJson(writer, value.chapterId); writer.name("end_countdown");
            ObjectUtils.writeLongThenName(value.endCountdown, this.longAdapter, writer, "end_time");
            ObjectUtils.writeLongThenName(value.endTime, this.longAdapter, writer, "is_user_free");
            this.intAdapter.toJson(writer, value.isUserFree); writer.name("start_countdown");
            ObjectUtils.writeLongThenName(value.startCountdown, this.longAdapter, writer, "start_time");
            ObjectUtils.writeLongThenName(value.startTime, this.longAdapter, writer, "user_free_status");
            this.intAdapter.toJson(writer, value.userFreeStatus); writer.endObject();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("value_ was null! Wrap in .nullSafe() to write nullable values.");
        throw new NullPointerException(sb.toString());
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ReserveChapterModel)";
    }

    // Rethrows reflective and I/O failures unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
