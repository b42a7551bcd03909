/*
 * Converts JSON objects with the keys user_id, follow_status, book_id and is_original_book to and
 * from LastPageBookInfoModel through Moshi. fromJson matches each key against an options table and
 * reads every value with one shared int adapter. It also keeps a bitmask of the keys it did not
 * see. When all four keys are present it calls the plain four-argument constructor. Otherwise it
 * reflectively calls the Kotlin synthetic default constructor and passes the mask, so the missing
 * fields take their declared defaults. toJson writes the four fields back in the same key order.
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

public final class LastPageBookInfoModelJsonAdapter extends JsonAdapter<LastPageBookInfoModel> {
    /**
     * Cached synthetic default constructor. It is volatile so that a lookup done on one thread is
     * visible to the others; if two threads race, both look it up and the last write stays.
     */
    private volatile Constructor<LastPageBookInfoModel> constructorRef;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonReader.Options options;

    public LastPageBookInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The key order here fixes the indices 0 to 3 that selectName returns and that fromJson
        // maps to fields. Reordering these keys means reordering the branches too.
        JsonReader.Options of = JsonReader.Options.of("user_id", "follow_status", "book_id", "is_original_book");
        this.options = of;
        // A single adapter serves all four fields, since they share the int type and the empty
        // annotation set.
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "userId");
        this.intAdapter = adapter;
    }

    @Override
    public LastPageBookInfoModel fromJson(JsonReader reader) {
        try {
            String str = "reader";
            Integer num = WelvaNoHelpers.readNextInt(reader, str, 0);
            Integer num2 = num;
            Integer num3 = num2;
            Integer num4 = num3;
            // Mask of absent fields. It starts with every bit set, and reading key k clears bit k:
            // bit 0 is user_id and bit 3 is is_original_book.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName != 2) {
                                if (selectName == 3) {
                                    // If a key repeats, the later value overwrites the earlier
                                    // one, and clearing the bit again changes nothing.
                                    num4 = (Integer) this.intAdapter.fromJson(reader);
                                    // An explicit JSON null fails as an unexpected null. It does
                                    // not fall back to the default.
                                    if (num4 == null) {
                                        str = "isOriginalBook";
                                        throw JsonUtil.unexpectedNull(str, "is_original_book", reader);
                                    }
                                    // -9 is ~8, which clears bit 3.
                                    i &= -9;
                                }
                            } else {
                                num3 = (Integer) this.intAdapter.fromJson(reader);
                                if (num3 == null) {
                                    str = "bookId";
                                    throw JsonUtil.unexpectedNull(str, "book_id", reader);
                                }
                                i &= -5;
                            }
                        } else {
                            num2 = (Integer) this.intAdapter.fromJson(reader);
                            if (num2 == null) {
                                str = "followStatus";
                                throw JsonUtil.unexpectedNull(str, "follow_status", reader);
                            }
                            i &= -3;
                        }
                    } else {
                        num = (Integer) this.intAdapter.fromJson(reader);
                        if (num == null) {
                            str = "userId";
                            throw JsonUtil.unexpectedNull(str, "user_id", reader);
                        }
                        i &= -2;
                    }
                } else {
                    // Names not in options (index -1) are skipped together with their values, so
                    // unknown keys are ignored.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -16 is -1 with bits 0 to 3 cleared, which happens only when all four keys appeared.
            // For an object holding only user_id and book_id, i ends as -1 & -2 & -5 = -6, so the
            // reflective path below runs.
            if (i == -16) {
                return new LastPageBookInfoModel(num.intValue(), num2.intValue(), num3.intValue(), num4.intValue());
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The synthetic constructor takes the four ints, an int mask whose set bits mark
                // the parameters to default, and a marker parameter that keeps its signature
                // distinct.
                constructor = LastPageBookInfoModel.class.getDeclaredConstructor(new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Absent fields still pass their starting placeholder values, but the mask decides
            // which of them the constructor replaces. The trailing null fills the marker
            // parameter.
            Object newInstance = constructor.newInstance(new Object[]{num, num2, num3, num4, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (LastPageBookInfoModel) newInstance;
        } catch (Throwable thrown) {
            // Catches everything, including the InvocationTargetException from the reflective call
            // and I/O errors from the reader.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LastPageBookInfoModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is refused rather than written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe().
        if (value != null) {
            writer.beginObject();
            // Keys are written in the same order as the options table.
            writer.name("user_id");
            this.intAdapter.toJson(writer, value.userId); writer.name("follow_status");
            this.intAdapter.toJson(writer, value.followStatus); writer.name("book_id");
            this.intAdapter.toJson(writer, value.bookId); writer.name("is_original_book");
            this.intAdapter.toJson(writer, value.isOriginalBook); writer.endObject();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("value_ was null! Wrap in .nullSafe() to write nullable values.");
        throw new NullPointerException(sb.toString());
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(LastPageBookInfoModel)";
    }

    // Rethrows reflective and I/O failures unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
