/*
 * Moshi adapter for FreeOrderModel over a JSON object with chapter_list, event_info and
 * recommend_books. Reading skips unknown keys and keeps the last value of a repeated key. It fails
 * as soon as a present key decodes to null and, after the object closes, reports the first absent
 * key in that order. Writing emits all three keys in the same order.
 */
package com.elritix.data.drawer.network.model;

import com.squareup.moshi.Types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.List;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class FreeOrderModelJsonAdapter extends JsonAdapter<FreeOrderModel> {
    private final JsonAdapter<EventInfoModel> eventInfoModelAdapter;
    private final JsonAdapter<RecommendBookModels> recommendBookModelsAdapter;
    private final JsonAdapter<List<FreeOrderChapterModel>> listOfFreeOrderChapterModelAdapter;
    private final JsonReader.Options options;

    public FreeOrderModelJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("chapter_list", "event_info", "recommend_books");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The parameterized List<FreeOrderChapterModel> type makes Moshi build a list adapter that
        // decodes each element with the adapter it finds for FreeOrderChapterModel.
        this.listOfFreeOrderChapterModelAdapter = moshi.adapter(Types.newParameterizedType(List.class, FreeOrderChapterModel.class), EmptySet.INSTANCE, "chapterList");
        this.eventInfoModelAdapter = moshi.adapter(EventInfoModel.class, EmptySet.INSTANCE, "eventInfo");
        this.recommendBookModelsAdapter = moshi.adapter(RecommendBookModels.class, EmptySet.INSTANCE, "recommendBooks");
    }

    @Override
    public final FreeOrderModel fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List chapterList = null;
        EventInfoModel eventInfo = null;
        RecommendBookModels recommendBooks = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // The nested checks act as a switch over the option index: -1 skips, 0 is
            // chapter_list, 1 is event_info and 2 is recommend_books; three options can return no
            // other index.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            recommendBooks = (RecommendBookModels) this.recommendBookModelsAdapter.fromJson(reader);
                            if (recommendBooks == null) {
                                throw JsonUtil.unexpectedNull("recommendBooks", "recommend_books", reader);
                            }
                        }
                    } else {
                        eventInfo = (EventInfoModel) this.eventInfoModelAdapter.fromJson(reader);
                        if (eventInfo == null) {
                            throw JsonUtil.unexpectedNull("eventInfo", "event_info", reader);
                        }
                    }
                } else {
                    chapterList = (List) this.listOfFreeOrderChapterModelAdapter.fromJson(reader);
                    if (chapterList == null) {
                        throw JsonUtil.unexpectedNull("chapterList", "chapter_list", reader);
                    }
                }
            } else {
                // skipName and then skipValue discard the unknown key and whatever value follows
                // it, nested objects included.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For input missing both chapter_list and event_info, the error names only chapter_list.
        if (chapterList == null) {
            throw JsonUtil.missingProperty("chapterList", "chapter_list", reader);
        } else if (eventInfo == null) {
            throw JsonUtil.missingProperty("eventInfo", "event_info", reader);
        } else if (recommendBooks != null) {
            return new FreeOrderModel(chapterList, eventInfo, recommendBooks);
        } else {
            throw JsonUtil.missingProperty("recommendBooks", "recommend_books", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, FreeOrderModel freeOrderModel) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused; wrapping with nullSafe() is the way to let this adapter write a JSON
        // null.
        if (freeOrderModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("chapter_list");
        // Each part is written by its own adapter, so the chapter list goes out element by element
        // through the chapter adapter.
        this.listOfFreeOrderChapterModelAdapter.toJson(writer, freeOrderModel.chapterList);
        writer.name("event_info");
        this.eventInfoModelAdapter.toJson(writer, freeOrderModel.eventInfo);
        writer.name("recommend_books");
        this.recommendBookModelsAdapter.toJson(writer, freeOrderModel.recommendBooks);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(FreeOrderModel)";
    }
}
