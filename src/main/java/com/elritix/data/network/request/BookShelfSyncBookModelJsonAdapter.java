/*
 * Converts BookShelfSyncBookModel to and from a JSON object with keys "tid", "order", "order_file"
 * and "top", holding two integers and two floats, using Moshi. One int adapter and one float
 * adapter are shared across the fields. Reading rejects a JSON null for any key, skips unknown
 * keys, and tracks in a bit mask which of the four keys appeared. If all four did, the public
 * constructor is used. Otherwise a cached reflected defaults constructor fills in the rest.
 * Writing emits all four keys in a fixed order.
 */
package com.elritix.data.network.request;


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

public final class BookShelfSyncBookModelJsonAdapter extends JsonAdapter<BookShelfSyncBookModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Float> floatAdapter;
    private volatile Constructor<BookShelfSyncBookModel> constructorRef;

    public BookShelfSyncBookModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = JsonReader.Options.of("tid", "order", "order_file", "top");

        Class type = Integer.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(type, emptySet, "tid");
        this.floatAdapter = moshi.adapter(Float.TYPE, emptySet, "order");
    }

    @Override
    public final BookShelfSyncBookModel fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // The starting values 0 and 0.0F are placeholders for keys that never appear. They
            // reach the defaults constructor only in slots whose mask bit is still set, and there
            // the constructor substitutes the property's default.
            Integer tid = 0;
            Float order = 0.0F;
            reader.beginObject();
            // orderFile and top start from the same boxed zero objects as order and tid. Reads
            // replace these references rather than mutate them, so sharing does not tie the fields
            // together.
            Float orderFile = order;
            Integer top = tid;
            // Each key clears one bit: tid bit 0, order bit 1, order_file bit 2, top bit 3. With
            // all four read, -1 & ~15 = -16. With only "tid" and "top", -1 & ~9 = -10 leaves bits
            // 1 and 2 set, so order and orderFile take defaults.
            int mask0 = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    switch (index) {
                        case 0:
                            tid = (Integer) this.intAdapter.fromJson(reader);
                            // A JSON null is refused at once rather than treated as absent,
                            // because the model field is a primitive int.
                            if (tid == null) {
                                throw JsonUtil.unexpectedNull("tid", "tid", reader);
                            }

                            mask0 &= ~1;
                            break;
                        case 1:
                            order = (Float) this.floatAdapter.fromJson(reader);
                            if (order == null) {
                                throw JsonUtil.unexpectedNull("order", "order", reader);
                            }

                            mask0 &= ~2;
                            break;
                        case 2:
                            orderFile = (Float) this.floatAdapter.fromJson(reader);
                            if (orderFile == null) {
                                throw JsonUtil.unexpectedNull("orderFile", "order_file", reader);
                            }

                            mask0 &= ~4;
                            break;
                        case 3:
                            top = (Integer) this.intAdapter.fromJson(reader);
                            if (top == null) {
                                throw JsonUtil.unexpectedNull("top", "top", reader);
                            }

                            mask0 &= ~8;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();
            if (mask0 == -16) {
                return new BookShelfSyncBookModel(tid.intValue(), order.floatValue(), orderFile.floatValue(), top.intValue());
            }
            // Properties that were absent take their defaults through the synthetic constructor.
            Constructor<BookShelfSyncBookModel> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter types mirror the four properties in declaration order, then the
                // int mask, then the marker class.
                constructor = BookShelfSyncBookModel.class.getDeclaredConstructor(Integer.TYPE, Float.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, JsonUtil.defaultsMarker);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");

            }

            // The boxed Integer and Float arguments match primitive parameters, and reflection
            // unboxes them. The trailing null fills the marker parameter.
            Object instance = constructor.newInstance(tid, order, orderFile, top, mask0, null);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (BookShelfSyncBookModel) instance;
        } catch (Throwable throwable) {
            // Any failure, including checked reflection exceptions, is rethrown unchanged rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, BookShelfSyncBookModel value) throws IOException {
        BookShelfSyncBookModel value_ = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("tid");
        JsonAdapter<Integer> intAdapter = this.intAdapter;
        // tid is a primitive int, boxed for the adapter. The name "order" is written here, so the
        // helper call below begins with order's value.
        intAdapter.toJson(writer, value_.tid); writer.name("order");
        JsonAdapter<Float> floatAdapter = this.floatAdapter;
        // The helper receives the order value, the float adapter, the writer and the next key
        // "order_file". The second call does the same for orderFile with "top", and top's value is
        // then written directly before endObject.
        ObjectUtils.writeFloatThenName(value_.order, floatAdapter, writer, "order_file");
        JsonAdapter<Float> floatAdapter2 = this.floatAdapter;
        ObjectUtils.writeFloatThenName(value_.orderFile, floatAdapter2, writer, "top");
        JsonAdapter<Integer> intAdapter2 = this.intAdapter;
        intAdapter2.toJson(writer, value_.top); writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(BookShelfSyncBookModel)";
    }

    /**
     * The unchecked cast lets checked exceptions pass without a throws clause. The return type
     * only exists so callers can write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
