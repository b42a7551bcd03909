/*
 * Converts ShelfGradeBookModel to and from a JSON object keyed by snake_case names, delegating
 * each value to a per-type Moshi adapter that the constructor looks up once from the given Moshi
 * instance. fromJson matches names against a prebuilt option list, keeps the last value seen for
 * each key and skips keys it does not know. Only after the whole object is consumed does it check
 * that all seven keys were present and call the model constructor. toJson writes the seven keys in
 * a fixed order, and a null field value on read or a null model on write throws.
 */
package com.elritix.data.network.model;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.elritix.common.network.model.ImageModel;

import java.io.IOException;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class ShelfGradeBookModelJsonAdapter extends JsonAdapter<ShelfGradeBookModel> {

    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<ImageModel> imageModelAdapter;

    public ShelfGradeBookModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name in this array is the index selectName returns, so it must stay
        // in step with the case labels in fromJson: book_id is 0 and group_id is 6.
        this.options = JsonReader.Options.of(new String[]{"book_id", "book_name", "section_id", "book_cover", "badge_text", "badge_color", "group_id"});
        Class<Integer> intType = Integer.TYPE;
        EmptySet set = EmptySet.INSTANCE;
        // One adapter per value type is shared by every field of that type; the empty set means no
        // qualifier annotations are applied.
        this.intAdapter = moshi.adapter(intType, set, "bookId");
        this.stringAdapter = moshi.adapter(String.class, set, "bookName");
        this.imageModelAdapter = moshi.adapter(ImageModel.class, set, "bookCover");
    }

    @Override
    public final ShelfGradeBookModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer bookId_ = null;
        Integer sectionId_ = null;
        Integer groupId_ = null;
        String bookName_ = null;
        ImageModel bookCover_ = null;
        String badgeText_ = null;
        String badgeColor_ = null;
        // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the name is not in options, so the name and its whole value, even a
                // nested object or array, are skipped; this keeps extra fields in the payload from
                // failing the parse.
                case -1: reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    bookId_ = this.intAdapter.fromJson(reader);
                    // An explicit JSON null for a known key throws here instead of being treated
                    // as an absent key.
                    if (bookId_ == null) {
                        throw JsonUtil.unexpectedNull("bookId", "book_id", reader);
                    }
                    break;
                case 1:
                    bookName_ = this.stringAdapter.fromJson(reader);
                    if (bookName_ == null) {
                        throw JsonUtil.unexpectedNull("bookName", "book_name", reader);
                    }
                    break;
                case 2:
                    sectionId_ = this.intAdapter.fromJson(reader);
                    if (sectionId_ == null) {
                        throw JsonUtil.unexpectedNull("sectionId", "section_id", reader);
                    }
                    break;
                case 3:
                    bookCover_ = this.imageModelAdapter.fromJson(reader);
                    if (bookCover_ == null) {
                        throw JsonUtil.unexpectedNull("bookCover", "book_cover", reader);
                    }
                    break;
                case 4:
                    badgeText_ = this.stringAdapter.fromJson(reader);
                    if (badgeText_ == null) {
                        throw JsonUtil.unexpectedNull("badgeText", "badge_text", reader);
                    }
                    break;
                case 5:
                    badgeColor_ = this.stringAdapter.fromJson(reader);
                    if (badgeColor_ == null) {
                        throw JsonUtil.unexpectedNull("badgeColor", "badge_color", reader);
                    }
                    break;
                case 6:
                    groupId_ = this.intAdapter.fromJson(reader);
                    if (groupId_ == null) {
                        throw JsonUtil.unexpectedNull("groupId", "group_id", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        // The presence checks run after endObject, so the reader has consumed the whole object.
        // They report the first missing key in declaration order, so with both book_id and
        // group_id absent the error names bookId.
        reader.endObject();
        if (bookId_ == null) {
            throw JsonUtil.missingProperty("bookId", "book_id", reader);
        }
        // Unboxed only after the null check above has passed, so intValue is never reached with a
        // missing value.
        int localBookId_ = bookId_.intValue();
        if (bookName_ == null) {
            throw JsonUtil.missingProperty("bookName", "book_name", reader);
        }
        if (sectionId_ == null) {
            throw JsonUtil.missingProperty("sectionId", "section_id", reader);
        }
        int localSectionId_ = sectionId_.intValue();
        if (bookCover_ == null) {
            throw JsonUtil.missingProperty("bookCover", "book_cover", reader);
        }
        if (badgeText_ == null) {
            throw JsonUtil.missingProperty("badgeText", "badge_text", reader);
        }
        if (badgeColor_ == null) {
            throw JsonUtil.missingProperty("badgeColor", "badge_color", reader);
        }
        if (groupId_ == null) {
            throw JsonUtil.missingProperty("groupId", "group_id", reader);
        }
        int localGroupId_ = groupId_.intValue();
        return new ShelfGradeBookModel(localBookId_, bookName_, localSectionId_, bookCover_, badgeText_, badgeColor_, localGroupId_);
    }

    @Override
    public final void toJson(JsonWriter writer, ShelfGradeBookModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is refused rather than written as JSON null; callers that need nulls must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("book_id");
        // Each name call must come directly before its value's toJson so the writer pairs every
        // key with the right value.
        this.intAdapter.toJson(writer, value.bookId); writer.name("book_name");
        this.stringAdapter.toJson(writer, value.bookName);
        writer.name("section_id");
        this.intAdapter.toJson(writer, value.sectionId); writer.name("book_cover");
        this.imageModelAdapter.toJson(writer, value.bookCover);
        writer.name("badge_text");
        this.stringAdapter.toJson(writer, value.badgeText);
        writer.name("badge_color");
        this.stringAdapter.toJson(writer, value.badgeColor);
        writer.name("group_id");
        this.intAdapter.toJson(writer, value.groupId); writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ShelfGradeBookModel)";
    }
}
