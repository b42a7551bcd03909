/*
 * Converts JSON objects with the keys translation_quality, story_development and story_theme to
 * and from ScoreInfoModel through Moshi. fromJson reads each known key as an int with one shared
 * adapter, skips any other key, and clears one bit of a mask per key read. If all three keys were
 * read it uses the three-argument constructor. Otherwise it calls the Kotlin synthetic default
 * constructor, found by reflection once and cached, with the mask, so the absent scores take their
 * defaults. toJson writes the three scores under the same keys.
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

public final class ScoreInfoModelJsonAdapter extends JsonAdapter<ScoreInfoModel> {
    private volatile Constructor<ScoreInfoModel> constructorRef;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonReader.Options options;

    public ScoreInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is translation_quality, 1 is story_development and 2 is story_theme. The nested
        // branches in fromJson and the mask bits both follow this order.
        JsonReader.Options of = JsonReader.Options.of("translation_quality", "story_development", "story_theme");
        this.options = of;
        // All three scores are ints, so one adapter reads and writes each of them.
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "translationQuality");
        this.intAdapter = adapter;
    }

    @Override
    public ScoreInfoModel fromJson(JsonReader reader) {
        try {
            String str = "reader";
            Integer num = WelvaNoHelpers.readNextInt(reader, str, 0);
            Integer num3 = num;
            Integer num4 = num3;
            // Bits 0 to 2 start set and are cleared as their keys are read.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName == 2) {
                                num4 = (Integer) this.intAdapter.fromJson(reader);
                                // An explicit JSON null fails as an unexpected null rather than
                                // being defaulted.
                                if (num4 == null) {
                                    str = "storyTheme";
                                    throw JsonUtil.unexpectedNull(str, "story_theme", reader);
                                }
                                // -5 is ~4, which clears bit 2 for story_theme. A repeated key
                                // simply overwrites the value.
                                i &= -5;
                            }
                        } else {
                            num3 = (Integer) this.intAdapter.fromJson(reader);
                            if (num3 == null) {
                                str = "storyDevelopment";
                                throw JsonUtil.unexpectedNull(str, "story_development", reader);
                            }
                            i &= -3;
                        }
                    } else {
                        num = (Integer) this.intAdapter.fromJson(reader);
                        if (num == null) {
                            str = "translationQuality";
                            throw JsonUtil.unexpectedNull(str, "translation_quality", reader);
                        }
                        i &= -2;
                    }
                } else {
                    // Unknown names and their values are discarded.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -8 is -1 with bits 0 to 2 cleared, so all three scores arrived. An object with only
            // translation_quality and story_theme ends with i = -1 & -2 & -5 = -6, and that sends
            // it to the synthetic constructor, which defaults story_development.
            if (i == -8) {
                return new ScoreInfoModel(num.intValue(), num3.intValue(), num4.intValue());
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The three ints, then the default mask, then the Kotlin marker type. The mask is
                // passed as an int.
                constructor = ScoreInfoModel.class.getDeclaredConstructor(new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // A score that never appeared is still passed as its placeholder, and its set bit
            // makes the constructor use the declared default. The trailing null fills the marker
            // slot.
            Object newInstance = constructor.newInstance(new Object[]{num, num3, num4, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (ScoreInfoModel) newInstance;
        } catch (Throwable thrown) {
            // Reflective and read exceptions reach the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ScoreInfoModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values throw here; wrap the adapter in nullSafe() to write JSON null.
        if (value != null) {
            writer.beginObject();
            writer.name("translation_quality");
            this.intAdapter.toJson(writer, value.translationQuality); writer.name("story_development");
            this.intAdapter.toJson(writer, value.storyDevelopment); writer.name("story_theme");
            this.intAdapter.toJson(writer, value.storyTheme); writer.endObject();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("value_ was null! Wrap in .nullSafe() to write nullable values.");
        throw new NullPointerException(sb.toString());
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ScoreInfoModel)";
    }

    // Rethrows reflective and I/O failures unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
