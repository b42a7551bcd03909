package com.welvano.app.view

import reader.text.TextLine

private class ClickLineIndexFunction(
    private val y: Float,
    private val view: PageView
) : Function1<TextLine, Int> {

    override fun invoke(it: TextLine): Int {
        val lineSpacing = it.lineSpacing
        return when {
            lineSpacing <= y && view.lineHeight + lineSpacing >= y -> 0
            lineSpacing > y -> 1
            else -> -1
        }
    }
}
