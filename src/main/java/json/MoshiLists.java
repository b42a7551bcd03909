package json;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

import app.update.MiscUtils;

/** A list of one element class to and from JSON, through the list adapter of MiscUtils. */
public final class MoshiLists {
    private MoshiLists() {
    }

    public static <T> List<T> fromJson(Moshi moshi, Class<T> clazz, String json) throws IOException {
        return (List<T>) MiscUtils.fromJsonList(moshi, clazz, json);
    }

    public static <T> String toJson(Moshi moshi, Class<T> clazz, List<T> list) {
        return MiscUtils.toJsonList(moshi, clazz, list);
    }
}
