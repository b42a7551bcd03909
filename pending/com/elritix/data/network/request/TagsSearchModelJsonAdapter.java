/*
 * Converts TagsSearchModel to and from a JSON object with the keys book_tags, section, offset and
 * limit, in the same style as the other request adapters. fromJson clears one mask bit per key it
 * reads. When all four keys are present it uses the plain constructor; otherwise it uses a
 * reflectively found defaults constructor, cached in constructorRef. Unlike the other search
 * adapters, offset sits third here, both in the key order and in the constructor arguments.
 */
package com.elritix.data.network.request;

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

public final class TagsSearchModelJsonAdapter extends JsonAdapter<TagsSearchModel> {
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;
    private volatile Constructor<TagsSearchModel> constructorRef;

    public TagsSearchModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The list order sets selectName's indexes: book_tags 0, section 1, offset 2, limit 3. The
        // switch cases and mask bits depend on this order.
        this.options = JsonReader.Options.of(new String[]{"book_tags", "section", "offset", "limit"});
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "tags");
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "section");
        // The primitive int adapter is used only for offset. The nullable Integer adapter above is
        // shared by section and limit.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "offset");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(TagsSearchModel)";
    }

    @Override
    public final void toJson(JsonWriter writer, TagsSearchModel value) throws IOException {
        TagsSearchModel model = (TagsSearchModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (model == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("book_tags");
        this.nullableStringAdapter.toJson(writer, model.a);
        writer.name("section");
        this.nullableIntAdapter.toJson(writer, model.b);
        writer.name("offset");
        JsonAdapter<Integer> adapter = this.intAdapter;
        adapter.toJson(writer, model.c); writer.name("limit");
        this.nullableIntAdapter.toJson(writer, model.d);
        writer.endObject();
    }

    @Override
    public final TagsSearchModel fromJson(JsonReader reader) {
        try {
            TagsSearchModel model;
            String tags = null;
            Integer section = null;
            Integer limit = null;
            // The bits cleared are book_tags 1, section 2, offset 4 and limit 8, so offset's bit
            // is 4 here, not 1 as in the other search adapters.
            int mask = -1;
            // Seeds offset before the loop. If the body never sends offset, this value is passed
            // on with bit 4 still set in the mask.
            Integer offset = WelvaNoHelpers.readNextInt(reader,
                    "reader", 0);
            while (reader.hasNext() == true) {
                switch (reader.selectName(this.options)) {
                    case 0:
                        tags = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= ~1;
                        break;
                    case 1:
                        section = (Integer) this.nullableIntAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        offset = (Integer) this.intAdapter.fromJson(reader);
                        // offset backs a non-null int, so an explicit JSON null is rejected. The
                        // nullable keys accept null and still clear their bit.
                        if (offset == null) {
                            throw JsonUtil.unexpectedNull(
                                    "offset", "offset", reader);
                        }
                        mask &= ~4;
                        break;
                    case 3:
                        limit = (Integer) this.nullableIntAdapter
                                .fromJson(reader);
                        mask &= ~8;
                        break;
                    // The name matched no option and is not consumed by selectName, so both the
                    // name and its value are skipped.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // -16 is ~15, meaning all four keys were seen. For example, a body with only book_tags
            // and offset gives -1 & ~1 & ~4 = -6, so the reflective path runs.
            if (mask == -16) {
                model = new TagsSearchModel(tags, section,
                        offset.intValue(), limit);
            } else {
                // Some fields were absent: use the defaults constructor with the missing-field mask.
                Constructor< TagsSearchModel> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter types follow the model's field order String, Integer, int,
                    // Integer, then the int mask and the JsonUtil.flag parameter. A mismatch makes
                    // getDeclaredConstructor throw.
                    constructor = TagsSearchModel.class
                            .getDeclaredConstructor(new Class[]{String.class,
                                    Integer.class, Integer.TYPE, Integer.class,
                                    Integer.TYPE, JsonUtil.flag});

                    this.constructorRef = constructor;

                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // The arguments must follow the same order as the parameter types above: tags,
                // section, offset, limit, then the mask, then null.
                Object instance = constructor.newInstance(new Object[]{tags, section, offset, limit, mask, null});
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                model = (TagsSearchModel) instance;
            }
            return model;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
