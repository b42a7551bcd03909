/*
 * Keeps a fragment reference and offers getStringOrEmpty, which reads a JSON string field without
 * throwing.
 */
package com.velnolor.app.ui.web;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebJsonHelper {
    public final ExternalWebFragment fragment;

    public WebJsonHelper(ExternalWebFragment externalWebFragment) {
        this.fragment = externalWebFragment;
    }

    public static String getStringOrEmpty(String key, JSONObject json) {
        try {
            String string = json.getString(key);
            Intrinsics.checkNotNull(string);
            return string;
        } catch (JSONException e) {
            return "";
        }
    }
}
