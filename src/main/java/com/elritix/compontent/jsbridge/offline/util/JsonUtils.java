/*
 * Supplies a lazily created SharedPreferences instance and turns a JSON array of offline package
 * entries into OfflineModel objects.
 */
package com.elritix.compontent.jsbridge.offline.util;

import android.content.SharedPreferences;

import fb.OfflineModel;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ModelMappersKt;

public abstract class JsonUtils {
    public static final Lazy sharedPreferencesLazy = LazyKt.lazy(JsonUtilsSharedPreferencesImpl.INSTANCE);

    /**
     * The first call creates the preferences through JsonUtilsSharedPreferencesImpl, and later
     * calls return that same instance.
     */
    public static SharedPreferences getSharedPreferences() {
        Object value = sharedPreferencesLazy.getValue();
        ModelMappersKt.requireNotNullNamed(value, "<get-sharedPreferences>(...)");
        return (SharedPreferences) value;
    }

    /**
     * Each entry needs update_time, name, url and size. filePath is read only when z10 is true and
     * otherwise stays null. A null array throws NullPointerException, which the JSONException
     * handler does not catch.
     */
    public static ArrayList parseModelList(JSONArray jSONArray, boolean z10) {
        ArrayList arrayList = new ArrayList();
        try {
            int length = jSONArray.length();
            for (int i10 = 0; i10 < length; i10++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i10);
                int i11 = jSONObject.getInt("update_time");
                String modelName = jSONObject.getString("name");
                String offlinePath = jSONObject.getString("url");
                long j10 = jSONObject.getLong("size");
                String filePath = z10 ? jSONObject.getString("filePath") : null;
                ModelMappersKt.requireNotNullNamed(modelName, "modelName");
                ModelMappersKt.requireNotNullNamed(offlinePath, "offlinePath");
                arrayList.add(new OfflineModel(i11, modelName, offlinePath, j10, filePath));
            }
        } catch (JSONException e10) {
            // A JSONException stops parsing but keeps the entries already read: if the third of
            // four objects lacks size, the returned list holds the first two.
            e10.printStackTrace();
        }
        return arrayList;
    }
}
