/*
 * Passes a paragraph comment result, an Int plus a map of String keys to Int values, straight to
 * the fragment.
 */
package app.framework.common.ui.reader_group

internal class ParagraphCommentsCallback(
    private val fragment: WelvaNoFragment
) : (Pair<Int, Map<String, Int>>) -> Unit {

    override fun invoke(pair: Pair<Int, Map<String, Int>>) {
        fragment.showParagraphComments(pair)
    }
}
