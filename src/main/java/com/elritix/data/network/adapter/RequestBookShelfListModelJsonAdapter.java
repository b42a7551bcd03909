/*
 * Converts shelf sync items to and from JSON objects, and reading always yields a
 * BookShelfSyncFolderModel. fromJson matches each key against the options list, fills locals
 * through the per-type adapters, records in a bitmask which keys appeared, and builds the model
 * through a reflectively found constructor cached in constructorRef. toJson branches on the
 * runtime type. It writes tid, order, order_file and top for a BookShelfSyncBookModel, and tid,
 * order, top and items for any other item, which it casts to the folder model.
 */
package com.elritix.data.network.adapter;

import com.squareup.moshi.Types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.elritix.data.network.request.BookShelfSyncBookModel;
import com.elritix.data.network.request.BookShelfSyncFolderModel;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import sync.ShelfSyncItem;

import reflect.impl.JsonUtil;

import util.ObjectUtils;

public final class RequestBookShelfListModelJsonAdapter extends JsonAdapter<ShelfSyncItem> {

    private final JsonAdapter<List<BookShelfSyncBookModel>> mutableListOfBookShelfSyncBookModelAdapter;

    /**
     * selectName returns a position in this list, and fromJson's branches assume tid=0, order=1,
     * order_file=2, top=3, items=4, so a reorder here needs the same change there.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public RequestBookShelfListModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("tid", "order", "order_file", "top", "items");
        Class<String> cls = String.class;
        EmptySet set = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(cls, set, "tid");
        this.floatAdapter = moshi.adapter(Float.TYPE, set, "order");
        this.intAdapter = moshi.adapter(Integer.TYPE, set, "orderFile");
        this.mutableListOfBookShelfSyncBookModelAdapter = moshi.adapter(Types.newParameterizedType(List.class, BookShelfSyncBookModel.class), set, "items");
    }

    @Override
    public final ShelfSyncItem fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Zero is the placeholder for order_file and, through numValueOf2, for top; these
            // slots go to the constructor even when their key never appears.
            Integer numValueOf = 0;
            reader.beginObject();
            // Each cleared bit marks a property read from the JSON; the others take the constructor defaults.
            int i10 = -1;
            Float fValueOf = 0.0f;
            String str = null;
            List list = null;
            Integer numValueOf2 = numValueOf;
            while (true) {
                // list2 holds the items value at the start of each pass, so every branch must put
                // it back into list (or replace it) for it to reach the exit path.
                List list2 = list;
                if (!reader.hasNext()) {
                    reader.endObject();
                    Constructor constructor = this.constructorRef;
                    if (constructor == null) {
                        Class cls = Float.TYPE;
                        Class cls2 = Integer.TYPE;
                        // The types must match the model's constructor exactly: tid, order,
                        // order_file, top, items, the int mask and the marker. A mismatch fails
                        // here with NoSuchMethodException, which rethrow passes on.
                        constructor = BookShelfSyncFolderModel.class.getDeclaredConstructor(String.class, cls, cls2, cls2, List.class, cls2, JsonUtil.defaultConstructorMarker);
                        this.constructorRef = constructor;
                        Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                    }
                    // This adapter always builds through the reflective constructor. Example: JSON
                    // with only tid and items clears bits 0 and 4, so the mask is -1 & -2 & -17 =
                    // -18, and the zero placeholders for order, order_file and top are left for
                    // the constructor to replace.
                    Object obj = constructor.newInstance(str, fValueOf, numValueOf, numValueOf2, list2, Integer.valueOf(i10), null);
                    Intrinsics.checkNotNullExpressionValue(obj, "newInstance(...)");
                    return (BookShelfSyncFolderModel) obj;
                }
                int iX = reader.selectName(this.options);
                // Unknown keys are skipped together with their values, so extra fields are ignored
                // rather than rejected.
                if (iX == -1) {
                    reader.skipName();
                    reader.skipValue();
                    list = list2;
                } else if (iX == 0) {
                    String str2 = (String) this.stringAdapter.fromJson(reader);
                    // An explicit JSON null for any known key throws what JsonUtil.unexpectedNull
                    // returns, naming both the property and the JSON key; an absent key is not an
                    // error.
                    if (str2 == null) {
                        throw JsonUtil.unexpectedNull("tid", "tid", reader);
                    }
                    i10 &= -2;
                    list = list2;
                    str = str2;
                } else if (iX == 1) {
                    Float f10 = (Float) this.floatAdapter.fromJson(reader);
                    if (f10 == null) {
                        throw JsonUtil.unexpectedNull("order", "order", reader);
                    }
                    i10 &= -3;
                    list = list2;
                    fValueOf = f10;
                } else if (iX == 2) {
                    Integer numValueOf3 = (Integer) this.intAdapter.fromJson(reader);
                    if (numValueOf3 == null) {
                        throw JsonUtil.unexpectedNull("orderFile", "order_file", reader);
                    }
                    i10 &= -5;
                    list = list2;
                    numValueOf = numValueOf3;
                } else if (iX == 3) {
                    Integer numValueOf4 = (Integer) this.intAdapter.fromJson(reader);
                    if (numValueOf4 == null) {
                        throw JsonUtil.unexpectedNull("top", "top", reader);
                    }
                    i10 &= -9;
                    list = list2;
                    numValueOf2 = numValueOf4;
                } else if (iX == 4) {
                    List list3 = (List) this.mutableListOfBookShelfSyncBookModelAdapter.fromJson(reader);
                    if (list3 == null) {
                        throw JsonUtil.unexpectedNull("items", "items", reader);
                    }
                    i10 &= -17;
                    list = list3;
                }
            }
        } catch (Throwable t) {
            // Every throwable, including reader IOExceptions and reflection errors, leaves
            // unchanged; rethrow never returns, so this throw only satisfies the compiler.
            throw rethrow(t);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, ShelfSyncItem obj) throws IOException {
        ShelfSyncItem shelfSyncItem = obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values are refused; callers that need null output must wrap this adapter with
        // nullSafe().
        if (shelfSyncItem == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Only BookShelfSyncBookModel gets this layout; every other ShelfSyncItem is cast to
        // BookShelfSyncFolderModel below, so any other subtype fails with ClassCastException.
        if (shelfSyncItem instanceof BookShelfSyncBookModel) {
            BookShelfSyncBookModel bookShelfSyncBookModel = (BookShelfSyncBookModel) shelfSyncItem;
            writer.beginObject();
            writer.name("tid");
            JsonAdapter<Integer> jsonAdapter = this.intAdapter;
            // For a book, tid goes through intAdapter, while the folder layout writes tid as a
            // string.
            jsonAdapter.toJson(writer, bookShelfSyncBookModel.getTid()); writer.name("order");
            JsonAdapter<Float> jsonAdapter2 = this.floatAdapter;
            // The helper is given the value, the adapter and the key to write next, so each such
            // call also emits the following name.
            ObjectUtils.writeFloatThenName(bookShelfSyncBookModel.getOrder(), jsonAdapter2, writer, "order_file");
            JsonAdapter<Float> jsonAdapter3 = this.floatAdapter;
            ObjectUtils.writeFloatThenName(bookShelfSyncBookModel.getOrderFile(), jsonAdapter3, writer, "top");
            JsonAdapter<Integer> jsonAdapter4 = this.intAdapter;
            jsonAdapter4.toJson(writer, bookShelfSyncBookModel.getTop()); writer.endObject();
            return;
        }
        BookShelfSyncFolderModel bookShelfSyncFolderModel = (BookShelfSyncFolderModel) shelfSyncItem;
        writer.beginObject();
        writer.name("tid");
        this.stringAdapter.toJson(writer, bookShelfSyncFolderModel.getTid());
        writer.name("order");
        JsonAdapter<Float> jsonAdapter5 = this.floatAdapter;
        // For folders the output goes from order straight to top; order_file is not written.
        ObjectUtils.writeFloatThenName(bookShelfSyncFolderModel.getOrder(), jsonAdapter5, writer, "top");
        JsonAdapter<Integer> jsonAdapter6 = this.intAdapter;
        jsonAdapter6.toJson(writer, bookShelfSyncFolderModel.getTop()); writer.name("items");
        this.mutableListOfBookShelfSyncBookModelAdapter.toJson(writer, bookShelfSyncFolderModel.getItems());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(BookShelfSyncFolderModel)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set on the first read and reused after that; volatile makes a lookup done on one thread
     * visible to other threads.
     */
    private volatile Constructor<BookShelfSyncFolderModel> constructorRef;

    private final JsonAdapter<Float> floatAdapter;

    private final JsonAdapter<Integer> intAdapter;
}
