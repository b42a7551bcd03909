package app.framework.common.ui.reader_group

/*
 * Handler for tag clicks in the reader's extra view
 * Implements Function1<String, Unit>
 */
class ExtraViewTagClickHandler(
    private val fragment: WelvaNoFragment
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val fr = fragment
        val tagName = p1
        // requireContext throws if the fragment is no longer attached when a tag is clicked.
        com.velnolor.app.ui.home.tag.TagBookListActivity.start(
            fr.requireContext(),
            tagName,
            null
        )
    }
}
