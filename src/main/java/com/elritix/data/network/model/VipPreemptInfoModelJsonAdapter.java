/*
 * Maps a VipPreemptInfoModel to and from a JSON object holding two long values and one int.
 * fromJson records in a bit mask which of the three keys appeared and rejects a JSON null for any
 * of them. It uses the direct constructor only when all three were read, and otherwise calls a
 * cached reflective constructor with the mask. toJson writes the keys in options order, partly
 * through ObjectUtils helper calls.
 */
package com.elritix.data.network.model;


import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import util.ObjectUtils;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import reflect.impl.JsonUtil;

public final class VipPreemptInfoModelJsonAdapter extends JsonAdapter<VipPreemptInfoModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Looked up on the first incomplete read and reused after that; volatile for visibility across
     * threads.
     */
    private volatile Constructor<VipPreemptInfoModel> constructorRef;

    public VipPreemptInfoModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("current_time", "user_reg_time", "start_chapter_ratio");
        Class<Long> longType = Long.TYPE;
        EmptySet annotations = EmptySet.INSTANCE;
        // This one long adapter serves both current_time and user_reg_time.
        this.longAdapter = moshi.adapter(longType, annotations, "currentTime");
        this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "startChapterRatio");
    }

    @Override
    public final VipPreemptInfoModel fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Zeros are placeholders for keys that never appear; their mask bits stay set, so the
            // constructor is told not to use them.
            Long currentTime = 0L;
            Long userRegTime = 0L;
            Integer startChapterRatio = 0;
            reader.beginObject();
            int mask0 = -1;

            VipPreemptInfoModel model;
            while (reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        // Unrecognised keys are skipped along with their values.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        currentTime = (Long)this.longAdapter.fromJson(reader);
                        // The constructor parameters are primitive, so a JSON null is rejected
                        // here with an error naming the property and the key.
                        if (currentTime == null) {
                            throw JsonUtil.unexpectedNull("currentTime", "current_time", reader);
                        }

                        // Bits 0, 1 and 2 belong to current_time, user_reg_time and
                        // start_chapter_ratio; a repeated key clears the same bit again and keeps
                        // its last value.
                        mask0 &= -2;
                        break;
                    case 1:
                        userRegTime = (Long)this.longAdapter.fromJson(reader);
                        if (userRegTime == null) {
                            throw JsonUtil.unexpectedNull("userRegTime", "user_reg_time", reader);
                        }

                        mask0 &= -3;
                        break;
                    case 2:
                        startChapterRatio = (Integer)this.intAdapter.fromJson(reader);
                        if (startChapterRatio == null) {
                            throw JsonUtil.unexpectedNull("startChapterRatio", "start_chapter_ratio", reader);
                        }

                        mask0 &= -5;
                }
            }

            reader.endObject();
            // Every property was read: use the primary constructor, otherwise the defaults constructor with the mask.
            if (mask0 == -8) {
                // All three read gives -1 & -2 & -3 & -5 = -8.
                model = new VipPreemptInfoModel(currentTime, userRegTime, startChapterRatio);
            } else {
                Constructor<VipPreemptInfoModel> constructor;
                if ((constructor = this.constructorRef) == null) {
                    // Example: with current_time missing the mask is -1 & -3 & -5 = -6, bit 0
                    // stays set and this path runs; the parameters are two longs, the int, the int
                    // mask and a final parameter passed null.
                    Constructor<VipPreemptInfoModel> declared = VipPreemptInfoModel.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, JsonUtil.marker);
                    constructor = declared;
                    this.constructorRef = declared;
                    Intrinsics.checkNotNullExpressionValue(declared, "also(...)");
                }

                Object instance = constructor.newInstance(currentTime, userRegTime, startChapterRatio, mask0, (Object)null);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                model = (VipPreemptInfoModel)instance;
            }

            return model;
        } catch (Throwable thrown) {
            // Checked and unchecked failures pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, VipPreemptInfoModel value_) throws java.io.IOException {
        VipPreemptInfoModel value = (VipPreemptInfoModel)value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is refused rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("current_time");
            // The key "start_chapter_ratio" is never given to name() here; it is handed to the
            // second helper call, and the int written on the next line follows it, so these calls
            // must stay in this order.
            ObjectUtils.writeLongThenName(value.currentTime, this.longAdapter, writer, "user_reg_time");
            ObjectUtils.writeLongThenName(value.userRegTime, this.longAdapter, writer, "start_chapter_ratio");
            this.intAdapter.toJson(writer, value.startChapterRatio); writer.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(VipPreemptInfoModel)";
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
