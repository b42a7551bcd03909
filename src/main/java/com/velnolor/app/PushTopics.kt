package com.velnolor.app

/**
 * FCM topics, one per app language (the languages LocaleUtils serves). MainActivity subscribes the
 * current language's topic and unsubscribes the others.
 */
object PushTopics {
    val byLanguage: Map<String, String> = mapOf(
        "en" to "velnolor_push_en",
        "th" to "velnolor_push_th",
        "pt" to "velnolor_push_pt",
        "fr" to "velnolor_push_fr",
        "es" to "velnolor_push_es"
    )
}
