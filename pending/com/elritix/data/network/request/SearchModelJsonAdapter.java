/*
 * Converts SearchModel to and from a JSON object with thirteen search keys, following the same
 * pattern as the other request adapters. Three shared adapters handle all the keys: a primitive
 * int adapter for offset, a nullable Integer adapter for seven numeric keys, and a nullable String
 * adapter for five text keys. fromJson clears one mask bit per key it reads. A mask with all
 * thirteen bits cleared selects the plain constructor; any other mask goes to a reflectively found
 * defaults constructor, which is cached in constructorRef after the first lookup.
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

public final class SearchModelJsonAdapter extends JsonAdapter<SearchModel> {
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;
    private volatile Constructor<SearchModel> constructorRef;

    public SearchModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns indexes 0 to 12 in this order, and the switch cases and the mask bits
        // (1 << index) follow the same order. Adding a key means extending this list, the switch,
        // the -8192 check and both constructor calls together.
        this.options = JsonReader.Options.of(new String[]{"offset", "limit", "keyword", "section", "status", "order", "book_tag", "group_id", "class_id", "subclass_id", "free", "words", "update"});
        EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "offset");
        // This one nullable Integer adapter serves limit, section, status, order, free, words and
        // update. The String adapter below serves keyword, book_tag, group_id, class_id and
        // subclass_id.
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "limit");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "keyword");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(SearchModel)";
    }

    @Override
    public final void toJson(JsonWriter writer, SearchModel value) throws IOException {
        SearchModel model = (SearchModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (model == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("offset");
        JsonAdapter<Integer> adapter = this.intAdapter;
        // Keys are written in the same order as the options list. Only offset uses the primitive
        // int adapter, and every other value goes through a nullable adapter.
        adapter.toJson(writer, model.a); writer.name("limit");
        this.nullableIntAdapter.toJson(writer, model.b);
        writer.name("keyword");
        this.nullableStringAdapter.toJson(writer, model.c);
        writer.name("section");
        this.nullableIntAdapter.toJson(writer, model.d);
        writer.name("status");
        this.nullableIntAdapter.toJson(writer, model.e);
        writer.name("order");
        this.nullableIntAdapter.toJson(writer, model.f);
        writer.name("book_tag");
        this.nullableStringAdapter.toJson(writer, model.g);
        writer.name("group_id");
        this.nullableStringAdapter.toJson(writer, model.h);
        writer.name("class_id");
        this.nullableStringAdapter.toJson(writer, model.i);
        writer.name("subclass_id");
        this.nullableStringAdapter.toJson(writer, model.j);
        writer.name("free");
        this.nullableIntAdapter.toJson(writer, model.k);
        writer.name("words");
        this.nullableIntAdapter.toJson(writer, model.l);
        writer.name("update");
        this.nullableIntAdapter.toJson(writer, model.m);
        writer.endObject();
    }

    @Override
    public final SearchModel fromJson(JsonReader reader) {
        try {
            SearchModel model;
            Integer limit = null;
            String keyword = null;
            Integer section = null;
            Integer status = null;
            Integer order = null;
            String booktag = null;
            String group = null;
            String clasId = null;
            String subClass = null;
            Integer free = null;
            Integer words = null;
            Integer update = null;
            // Each key read clears bit 1 << index, from offset at 1 up to update at 4096. Any bit
            // still set among the low thirteen marks a key that was absent from the JSON.
            int mask = -1;
            // Seeds offset before the loop. When the body has no offset key, this value goes to
            // the defaults constructor with bit 1 still set in the mask.
            Integer offset = WelvaNoHelpers.readNextInt(reader,
                    "reader", 0);
            while (reader.hasNext() == true) {
                switch (reader.selectName(this.options)) {
                    case 0:
                        offset = (Integer) this.intAdapter.fromJson(reader);
                        // offset is the only required, non-null field, so an explicit JSON null
                        // fails here with the JSON path. Every other key accepts null and still
                        // counts as present.
                        if (offset == null) {
                            throw JsonUtil.unexpectedNull(
                                    "offset", "offset", reader);
                        }
                        mask &= ~1;
                        break;
                    case 1:
                        limit = (Integer) this.nullableIntAdapter
                                .fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        keyword = (String) this.nullableStringAdapter
                                .fromJson(reader);
                        mask &= ~4;
                        break;
                    case 3:
                        section = (Integer) this.nullableIntAdapter.fromJson(reader);
                        mask &= ~8;
                        break;
                    case 4:
                        status = (Integer) this.nullableIntAdapter
                                .fromJson(reader);
                        mask &= ~16;
                        break;
                    case 5:
                        order = (Integer) this.nullableIntAdapter.fromJson(reader);
                        mask &= ~32;
                        break;
                    case 6:
                        booktag = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= ~64;
                        break;
                    case 7:
                        group = (String) this.nullableStringAdapter
                                .fromJson(reader);
                        mask &= ~128;
                        break;
                    case 8:
                        clasId = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= ~256;
                        break;
                    case 9:
                        subClass = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= ~512;
                        break;
                    case 10:
                        free = (Integer) this.nullableIntAdapter
                                .fromJson(reader);
                        mask &= ~1024;
                        break;
                    case 11:
                        words = (Integer) this.nullableIntAdapter
                                .fromJson(reader);
                        mask &= ~2048;
                        break;
                    case 12:
                        update = (Integer) this.nullableIntAdapter.fromJson(reader);
                        mask &= ~4096;
                        break;
                    // The name did not match any option. selectName leaves it unread, so the name
                    // and its whole value are skipped.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // -8192 is ~8191, meaning all thirteen low bits are cleared and every key was present.
            // For example, a body missing only keyword leaves bit 4 set, giving -8192 | 4 = -8188,
            // which uses reflection instead.
            if (mask == -8192) {
                model = new SearchModel(offset.intValue(), limit, keyword,
                        section, status, order, booktag, group, clasId, subClass, free, words, update);
            } else {
                // Some fields were absent: use the defaults constructor with the missing-field mask.
                Constructor< SearchModel> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter types list the thirteen fields in declaration order, then an
                    // int mask, then a JsonUtil.flag parameter. A change to any field's type or
                    // order in the model must be mirrored here, or the lookup throws
                    // NoSuchMethodException.
                    constructor = SearchModel.class.getDeclaredConstructor(new Class[]{
                            Integer.TYPE, Integer.class, String.class, Integer.class,
                            Integer.class, Integer.class, String.class, String.class,
                            String.class, String.class, Integer.class, Integer.class,
                            Integer.class, Integer.TYPE, JsonUtil.flag});

                    this.constructorRef = constructor;

                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // The arguments follow the same order as the parameter types above, with the mask
                // passed after update and null passed in the final position.
                Object instance = constructor.newInstance(new Object[]{
                        offset, limit, keyword, section, status, order, booktag,
                        group, clasId, subClass, free, words, update, mask, null});

                Intrinsics.checkNotNullExpressionValue(
                        instance, "newInstance(...)");

                model = (SearchModel) instance;
            }
            return model;
        } catch (Throwable error) {
            // rethrowUnchecked always throws, so this throw is never reached. It only satisfies
            // the compiler that this branch ends.
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
