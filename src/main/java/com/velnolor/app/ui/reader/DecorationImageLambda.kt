/*
 * Each call returns the chapter-end ad icon from the owner's context; the !! throws if the lookup
 * returns null.
 */
package com.velnolor.app.ui.reader

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.velnolor.app.R

internal class DecorationImageLambda(private val owner: ChapterAdDrawable) : Function0<Drawable> {
    override fun invoke(): Drawable {
        return ContextCompat.getDrawable(
            owner.context,
            R.drawable.icon_ad_chapter_end
        )!!
    }
}
