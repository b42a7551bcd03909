package com.velnolor.app;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.q0_2;

public abstract class LanguageUserMap {
    /**
     * Maps language codes to user keys. LinkedHashMap keeps the insertion order shown.
     */
    public static final LinkedHashMap languageMap = q0_2.h(new Pair("en", "user_en"), new Pair("es", "user_es"), new Pair("fr", "user_fr"), new Pair("pt", "user_pt"), new Pair("th", "user_th"));
}
