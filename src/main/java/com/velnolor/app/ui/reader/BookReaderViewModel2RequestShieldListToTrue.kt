/*
 * Maps any list of Int, empty included, to true; the stateless object is shared.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda

internal object BookReaderViewModel2RequestShieldListToTrue :
    Lambda<Boolean>(1), (List<Int>) -> Boolean {
    override fun invoke(it: List<Int>): Boolean = true
}
