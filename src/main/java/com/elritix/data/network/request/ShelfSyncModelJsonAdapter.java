/*
 * Converts ShelfSyncModel to and from a JSON object with the keys save, del and hidden. save and
 * del are nullable int arrays, and hidden is a required int. fromJson clears one mask bit per key
 * it reads. A complete body builds the model directly, while a partial one goes through a
 * reflectively found defaults constructor cached in constructorRef. This is the only adapter here
 * that reads and writes named model fields instead of single-letter ones.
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

public final class ShelfSyncModelJsonAdapter extends JsonAdapter<ShelfSyncModel> {
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<int[]> nullableIntArrayAdapter;
    private final JsonReader.Options options;
    private volatile Constructor<ShelfSyncModel> constructorRef;

    public ShelfSyncModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns save 0, del 1 and hidden 2, which the switch cases and mask bits 1, 2
        // and 4 follow.
        this.options = JsonReader.Options.of(new String[]{"save", "del", "hidden"});
        EmptySet emptySet = EmptySet.INSTANCE;
        // One int[] adapter serves both save and del. The primitive int adapter is used only for
        // hidden.
        this.nullableIntArrayAdapter = moshi.adapter(int[].class, emptySet, "save");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "hidden");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ShelfSyncModel)";
    }

    @Override
    public final void toJson(JsonWriter writer, ShelfSyncModel value) throws IOException {
        ShelfSyncModel model = (ShelfSyncModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (model == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("save");
        this.nullableIntArrayAdapter.toJson(writer, model.save);
        writer.name("del");
        this.nullableIntArrayAdapter.toJson(writer, model.del);
        writer.name("hidden");
        JsonAdapter<Integer> adapter = this.intAdapter;
        // save and del go through the nullable array adapter, and hidden goes through the
        // primitive int adapter, in the same key order as the options list.
        adapter.toJson(writer, model.hidden); writer.endObject();
    }

    @Override
    public final ShelfSyncModel fromJson(JsonReader reader) {
        try {
            ShelfSyncModel model;
            int[] del = null;
            int[] save = null;
            int mask = -1;
            // Seeds hidden before the loop. If the body never sends hidden, this value reaches the
            // defaults constructor with mask bit 4 still set.
            Integer hidden = WelvaNoHelpers.readNextInt(reader,
                    "reader", 0);
            while (reader.hasNext() == true) {
                switch (reader.selectName(this.options)) {
                    case 0:
                        save = (int[]) this.nullableIntArrayAdapter
                                .fromJson(reader);
                        mask &= ~1;
                        break;
                    case 1:
                        del = (int[]) this.nullableIntArrayAdapter
                                .fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        hidden = (Integer) this.intAdapter.fromJson(reader);
                        // hidden backs a non-null int, so an explicit JSON null fails with its
                        // path. save and del accept null and still clear their bits.
                        if (hidden == null) {
                            throw JsonUtil.unexpectedNull("hidden", "hidden", reader);
                        }
                        mask &= ~4;
                        break;
                    // An unknown name is not consumed by selectName, so both it and its value are
                    // skipped.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // -8 is ~7, meaning all three keys were present. For example, a body with only save
            // gives -1 & ~1 = -2, which takes the reflective path.
            if (mask == -8) {
                model = new ShelfSyncModel(save, del, hidden.intValue());
            } else {
                // Some fields were absent: use the defaults constructor with the missing-field mask.
                Constructor< ShelfSyncModel> constructor = this.constructorRef;
                if (constructor == null) {
                    // The signature is int[], int[], int for hidden, then the int mask and a
                    // JsonUtil.flag parameter. It must match the declared constructor exactly.
                    constructor = ShelfSyncModel.class.getDeclaredConstructor(new Class[]{
                            int[].class, int[].class, Integer.TYPE, Integer.TYPE, JsonUtil.flag});

                    this.constructorRef = constructor;

                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // hidden is passed boxed, and reflection unboxes it for the int parameter. The
                // mask follows hidden, and null fills the final parameter.
                Object instance = constructor.newInstance(new Object[]{save, del, hidden, mask, null});
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                model = (ShelfSyncModel) instance;
            }
            return model;
        } catch (Throwable error) {
            // rethrowUnchecked always throws, so this statement only tells the compiler that the
            // branch ends, and the original throwable propagates unchanged.
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
