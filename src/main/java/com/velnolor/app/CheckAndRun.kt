@file:JvmName("CheckAndRun")

package com.velnolor.app

import androidx.fragment.app.Fragment

/** requireLogin under the name and argument names the shelf's book-dialog actions use. */
fun Fragment.checkAndRun(requestCode: Int? = null, source: String? = null, block: () -> Unit) =
    requireLogin(requestCode, source, block)
