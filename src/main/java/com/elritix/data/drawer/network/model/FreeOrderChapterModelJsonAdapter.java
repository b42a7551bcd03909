/*
 * Moshi adapter that converts FreeOrderChapterModel to and from a JSON object with the keys
 * book_id, chapter_id, book_name, book_cover, chapter_title, status, end_time and countdown.
 * Reading collects each known key into a nullable local and skips unknown keys. It builds the
 * model only after the object is closed and all eight keys were seen. Writing emits the same eight
 * keys in that order. Child adapters are looked up once in the constructor and shared by fields of
 * the same type.
 */
package com.elritix.data.drawer.network.model;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.elritix.common.network.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

import reflect.impl.JsonUtil;

import util.ObjectUtils;

public final class FreeOrderChapterModelJsonAdapter extends JsonAdapter<FreeOrderChapterModel> {
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<ImageModel> imageModelAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Indexes into this list are the case labels in fromJson, so reordering the names means
     * reordering the cases.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Long> longAdapter;

    public FreeOrderChapterModelJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("book_id", "chapter_id", "book_name", "book_cover", "chapter_title", "status", "end_time", "countdown");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Integer.TYPE and Long.TYPE request the primitive int and long adapters; one int adapter
        // serves both ids, and one string adapter serves all three strings.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "bookId");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "bookName");
        this.imageModelAdapter = moshi.adapter(ImageModel.class, EmptySet.INSTANCE, "bookCover");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "endTime");
    }

    @Override
    public final FreeOrderChapterModel fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer bookId = null;
        Integer chapterId = null;
        String bookName = null;
        ImageModel bookCover = null;
        String chapterTitle = null;
        String status = null;
        Long endTime = null;
        Long countDown = null;
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; that name and its whole value are
            // then skipped, so unknown keys are ignored.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // When the adapter yields null, reading stops at once with unexpectedNull
                    // naming both the field and the JSON key; a repeated key overwrites the
                    // earlier value.
                    bookId = (Integer) this.intAdapter.fromJson(reader);
                    if (bookId != null) {
                        break;
                    } else {
                        throw JsonUtil.unexpectedNull("bookId", "book_id", reader);
                    }
                case 1:
                    chapterId = (Integer) this.intAdapter.fromJson(reader);
                    if (chapterId != null) {
                        break;
                    } else {
                        throw JsonUtil.unexpectedNull("chapterId", "chapter_id", reader);
                    }
                case 2:
                    bookName = (String) this.stringAdapter.fromJson(reader);
                    if (bookName != null) {
                        break;
                    } else {
                        throw JsonUtil.unexpectedNull("bookName", "book_name", reader);
                    }
                case 3:
                    bookCover = (ImageModel) this.imageModelAdapter.fromJson(reader);
                    if (bookCover != null) {
                        break;
                    } else {
                        throw JsonUtil.unexpectedNull("bookCover", "book_cover", reader);
                    }
                case 4:
                    chapterTitle = (String) this.stringAdapter.fromJson(reader);
                    if (chapterTitle != null) {
                        break;
                    } else {
                        throw JsonUtil.unexpectedNull("chapterTitle", "chapter_title", reader);
                    }
                case 5:
                    status = (String) this.stringAdapter.fromJson(reader);
                    if (status != null) {
                        break;
                    } else {
                        throw JsonUtil.unexpectedNull("status", "status", reader);
                    }
                case 6:
                    endTime = (Long) this.longAdapter.fromJson(reader);
                    if (endTime != null) {
                        break;
                    } else {
                        throw JsonUtil.unexpectedNull("endTime", "end_time", reader);
                    }
                case 7:
                    countDown = (Long) this.longAdapter.fromJson(reader);
                    if (countDown != null) {
                        break;
                    } else {
                        throw JsonUtil.unexpectedNull("countDown", "countdown", reader);
                    }
            }
        }
        // Checks run after endObject in field order, so when several keys are absent
        // missingProperty reports only the first, book_id before chapter_id and so on.
        reader.endObject();
        if (bookId == null) {
            throw JsonUtil.missingProperty("bookId", "book_id", reader);
        } else if (chapterId == null) {
            throw JsonUtil.missingProperty("chapterId", "chapter_id", reader);
        } else if (bookName == null) {
            throw JsonUtil.missingProperty("bookName", "book_name", reader);
        } else if (bookCover == null) {
            throw JsonUtil.missingProperty("bookCover", "book_cover", reader);
        } else if (chapterTitle == null) {
            throw JsonUtil.missingProperty("chapterTitle", "chapter_title", reader);
        } else if (status == null) {
            throw JsonUtil.missingProperty("status", "status", reader);
        } else if (endTime == null) {
            throw JsonUtil.missingProperty("endTime", "end_time", reader);
        } else if (countDown != null) {
            // The boxed locals are unboxed here into the int and long parameters.
            return new FreeOrderChapterModel(bookId, chapterId, bookName, bookCover, chapterTitle, status, endTime, countDown);
        } else {
            throw JsonUtil.missingProperty("countDown", "countdown", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, FreeOrderChapterModel freeOrderChapterModel) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is rejected rather than written as JSON null; a caller that wants null
        // output must wrap this adapter with nullSafe().
        if (freeOrderChapterModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("book_id");
        this.intAdapter.toJson(writer, freeOrderChapterModel.bookId); writer.name("chapter_id");
        this.intAdapter.toJson(writer, freeOrderChapterModel.chapterId); writer.name("book_name");
        this.stringAdapter.toJson(writer, freeOrderChapterModel.bookName);
        writer.name("book_cover");
        this.imageModelAdapter.toJson(writer, freeOrderChapterModel.bookCover);
        writer.name("chapter_title");
        this.stringAdapter.toJson(writer, freeOrderChapterModel.chapterTitle);
        writer.name("status");
        this.stringAdapter.toJson(writer, freeOrderChapterModel.status);
        writer.name("end_time");
        // writeLongThenName receives the end_time value, the long adapter and the next key,
        // countdown, whose value the following line writes.
        ObjectUtils.writeLongThenName(freeOrderChapterModel.endTime, this.longAdapter, writer, "countdown");
        this.longAdapter.toJson(writer, freeOrderChapterModel.countDown);
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Labels the adapter in debug output only; it plays no part in encoding.
        return "GeneratedJsonAdapter(FreeOrderChapterModel)";
    }
}
