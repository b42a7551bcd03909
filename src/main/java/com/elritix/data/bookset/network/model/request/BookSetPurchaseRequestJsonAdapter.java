/*
 * Converts a BookSetPurchaseRequest to and from a JSON object whose only key, book_ids, holds a
 * nullable array of integers. fromJson keeps a bit mask of whether book_ids appeared. When it did,
 * fromJson calls the one-argument constructor directly. When it did not, fromJson looks up and
 * caches a defaults-aware constructor by reflection, so the class supplies its own default. toJson
 * writes the key back.
 */
package com.elritix.data.bookset.network.model.request;


import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import reflect.impl.GenericArrayTypeImpl;
import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class BookSetPurchaseRequestJsonAdapter extends JsonAdapter<BookSetPurchaseRequest> {
    /**
     * Filled the first time fromJson takes the reflective path, then reused. It is volatile so
     * other threads see a constructor once it has been found; a race only repeats the lookup.
     */
    private volatile Constructor<BookSetPurchaseRequest> constructorRef;
    private final JsonAdapter<Integer[]> nullableArrayOfIntAdapter;
    private final JsonReader.Options options;

    public BookSetPurchaseRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[]{"book_ids"});
        this.nullableArrayOfIntAdapter = moshi.adapter(new GenericArrayTypeImpl(Integer.class), EmptySet.INSTANCE, "purchaseBookIds");
    }

    @Override
    public final BookSetPurchaseRequest fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each property that was read clears its bit; the remaining bits select constructor defaults.
            int mask = -1;
            Integer[] purchaseBookIds = null;
            while (reader.hasNext()) {
                // The options hold one name, so the only results are 0 and -1; unknown keys are
                // skipped together with their values.
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    purchaseBookIds = this.nullableArrayOfIntAdapter.fromJson(reader);
                    // Clears bit 0, so after a read the mask is -2. An explicit "book_ids": null
                    // also clears it, which passes null to the constructor instead of taking the
                    // default.
                    mask &= -2;
                }
            }
            reader.endObject();
            // Example: {"book_ids":[4,9]} leaves -2 and takes the direct call. {} leaves -1 and
            // takes the reflective path below.
            if (mask == -2) {
                return new BookSetPurchaseRequest(purchaseBookIds);
            }
            Constructor<BookSetPurchaseRequest> constructor = this.constructorRef;
            if (constructor == null) {
                // Parameters of the synthetic defaults constructor: the declared array, an int
                // mask of the parameters to default, and the marker, which is passed as null
                // below.
                constructor = BookSetPurchaseRequest.class.getDeclaredConstructor(new Class[]{Integer[].class, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            BookSetPurchaseRequest newInstance = constructor.newInstance(new Object[]{purchaseBookIds, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Reader and reflection exceptions both leave unwrapped through the unchecked rethrow.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, BookSetPurchaseRequest bookSetPurchaseRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (bookSetPurchaseRequest != null) {
            writer.beginObject();
            writer.name("book_ids");
            this.nullableArrayOfIntAdapter.toJson(writer, bookSetPurchaseRequest.purchaseBookIds);
            writer.endObject();
            return;
        }
        // A null model is rejected; wrap the adapter in nullSafe() to write null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(BookSetPurchaseRequest)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown as is; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
