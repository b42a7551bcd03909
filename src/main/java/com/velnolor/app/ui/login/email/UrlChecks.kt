package com.velnolor.app.ui.login.email

/**
 * True for an absolute link with a scheme and something after "://" (https://..., velnolor://...),
 * the forms the deep-link router opens.
 */
fun String.isUrl(): Boolean = URL_PATTERN.matches(trim())

private val URL_PATTERN = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://\\S+$")
