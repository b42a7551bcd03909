/*
 * Maps a language code to its user key, for example "es" to "user_es", in insertion order.
 */
package com.velnolor.app;

import java.util.LinkedHashMap;

import kotlin.Pair;

public abstract class LanguageUserMap {
    public static final LinkedHashMap languageMap = kotlin.collections.MapsKt.linkedMapOf(new Pair("en", "user_en"), new Pair("es", "user_es"), new Pair("fr", "user_fr"), new Pair("pt", "user_pt"), new Pair("th", "user_th"));
}
