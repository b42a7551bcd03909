package com.elritix.data.network.model;

import com.elritix.data.network.adapter.CloudBookModelJsonAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * The books inside a cloud-shelf folder: each is read and written as CloudBookModelJsonAdapter reads
 * a shelf entry that is a book.
 */
public final class CloudBookShelfModelJsonAdapter extends JsonAdapter<CloudBookShelfModel> {
    private final CloudBookModelJsonAdapter entries;

    public CloudBookShelfModelJsonAdapter(Moshi moshi) {
        this.entries = new CloudBookModelJsonAdapter(moshi);
    }

    @Override
    public CloudBookShelfModel fromJson(JsonReader reader) throws IOException {
        return (CloudBookShelfModel) entries.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, CloudBookShelfModel value) throws IOException {
        entries.toJson(writer, value);
    }
}
