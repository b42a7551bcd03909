/*
 * Supplies a new list of the two ad placement names on each call.
 */
package app.framework.common.ui.reader_group

internal object AdsFragmentNames : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> = arrayListOf("chapter_end", "reader_fullscreen_native")
}
