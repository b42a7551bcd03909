/*
 * Reads and writes ItemModel as a JSON object with the keys is_select, section_id, tag_title,
 * tag_type and tag_value. This adapter uses no mask and no reflective constructor. fromJson
 * collects each known key into a nullable local, fails on an explicit null and skips unknown keys.
 * After the object closes, it fails on any key that never appeared. The collected values then go
 * straight to ItemModel's constructor. toJson writes all five keys in declaration order.
 */
package com.elritix.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import reflect.impl.JsonUtil;
import app.framework.common.ui.reader_group.WelvaNoHelpers;
import java.io.IOException;

import kotlin.collections.EmptySet;

public final class ItemModelJsonAdapter extends JsonAdapter<ItemModel> {
    /**
     * Indices 0 to 4 follow the key order given in the constructor, and the switch cases mirror
     * that order.
     */
    private final JsonReader.Options options;
    /**
     * Shared by the three int properties, since they have the same type and no qualifiers.
     */
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Shared by tag_title and tag_value.
     */
    private final JsonAdapter<String> stringAdapter;

    @Override
    public final ItemModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null in these locals means the key has not been read yet; a JSON null never ends up
        // here, because it throws first.
        Integer num = null;
        Integer num2 = null;
        String str = null;
        Integer num3 = null;
        String str2 = null;
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            switch (index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    num = (Integer) intAdapter.fromJson(reader);
                    if (num == null) {
                        // An explicit null is reported as unexpected, which is a different error
                        // from a missing key reported after the loop.
                        throw JsonUtil.unexpectedNull("isSelect", "is_select", reader);
                    }
                    break;
                case 1:
                    num2 = (Integer) intAdapter.fromJson(reader);
                    if (num2 == null) {
                        throw JsonUtil.unexpectedNull("sectionId", "section_id", reader);
                    }
                    break;
                case 2:
                    str = (String) stringAdapter.fromJson(reader);
                    if (str == null) {
                        throw JsonUtil.unexpectedNull("tagTitle", "tag_title", reader);
                    }
                    break;
                case 3:
                    num3 = (Integer) intAdapter.fromJson(reader);
                    if (num3 == null) {
                        throw JsonUtil.unexpectedNull("tagType", "tag_type", reader);
                    }
                    break;
                case 4:
                    str2 = (String) stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw JsonUtil.unexpectedNull("tagValue", "tag_value", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Presence checks run after the object is closed, in constructor order, and the first
        // failure throws; a body missing both section_id and tag_type reports only section_id.
        if (num == null) {
            throw JsonUtil.missingProperty("isSelect", "is_select", reader);
        }
        int isSelectValue = num.intValue();
        if (num2 == null) {
            throw JsonUtil.missingProperty("sectionId", "section_id", reader);
        }
        int sectionIdValue = num2.intValue();
        if (str == null) {
            throw JsonUtil.missingProperty("tagTitle", "tag_title", reader);
        }
        if (num3 == null) {
            throw JsonUtil.missingProperty("tagType", "tag_type", reader);
        }
        int tagTypeValue = num3.intValue();
        if (str2 == null) {
            throw JsonUtil.missingProperty("tagValue", "tag_value", reader);
        }
        // All locals are non-null here, so the constructor's null checks on the two strings pass.
        return new ItemModel(isSelectValue, sectionIdValue, str, tagTypeValue, str2);
    }

    public ItemModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("is_select", "section_id", "tag_title", "tag_type", "tag_value");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isSelect");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "tagTitle");
    }

    @Override
    public final void toJson(JsonWriter writer, ItemModel obj) throws IOException {
        ItemModel itemModel = (ItemModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (itemModel != null) {
            writer.beginObject();
            writer.name("is_select");
            this.intAdapter.toJson(writer, itemModel.isSelect); writer.name("section_id");
            this.intAdapter.toJson(writer, itemModel.sectionId); writer.name("tag_title");
            this.stringAdapter.toJson(writer, itemModel.tagTitle);
            writer.name("tag_type");
            this.intAdapter.toJson(writer, itemModel.tagType); writer.name("tag_value");
            this.stringAdapter.toJson(writer, itemModel.tagValue);
            writer.endObject();
            return;
        }
        // Null models are refused; wrap the adapter in nullSafe to emit JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return WelvaNoHelpers.buildCheckedString(31, "GeneratedJsonAdapter(ItemModel)");
    }
}
