/*
 * Compares a line's span [top, top + lineHeight] with tap y: 0 inside, 1 when below, -1 when
 * above.
 */
package com.welvano.app.view

import reader.text.TextLine

class ClickLineIndexFunction(
    private val y: Float,
    private val view: PageView
) : Function1<TextLine, Int> {

    override fun invoke(it: TextLine): Int {
        val top = it.top
        return when {
            top <= y && view.lineHeight + top >= y -> 0
            top > y -> 1
            else -> -1
        }
    }
}
