package com.velnolor.app.ui.login.email

/**
 * The reader's launcher: the companion of EmailPageConfig opens ReaderActivity (start with the
 * default-argument mask, createIntent, open).
 */
typealias ReaderLauncher = EmailPageConfig
