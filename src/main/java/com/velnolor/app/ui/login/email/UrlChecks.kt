package com.velnolor.app.ui.login.email

/**
 * True for a web page's link (http://... or https://..., the h5 pages); the app's own
 * velnolor:// links are no URL here, so the main screen never routes its own link again.
 */
fun String.isUrl(): Boolean = URL_PATTERN.matches(trim())

private val URL_PATTERN = Regex("^https?://\\S+$", RegexOption.IGNORE_CASE)
