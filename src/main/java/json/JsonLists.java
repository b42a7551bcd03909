package json;

import app.update.MiscUtils;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

/** Lists to and from JSON through Moshi, with clazz as the element type (MiscUtils does the work). */
public final class JsonLists {
    private JsonLists() {
    }

    public static String toJson(Moshi moshi, Class clazz, List list) {
        return MiscUtils.toJsonList(moshi, clazz, list);
    }

    /** null when the text is no JSON list (the callers read that as an empty list). */
    public static List fromJson(Moshi moshi, Class clazz, String json) {
        try {
            return MiscUtils.fromJsonList(moshi, clazz, json);
        } catch (IOException e) {
            return null;
        }
    }
}
