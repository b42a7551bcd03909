/*
 * Forwards each Resource it is invoked with to the view model's subject, which SameAuthorFragment
 * observes to update its list.
 */
package app.framework.common.ui.reader_group.sameauthor

import resource.Resource

internal class SameAuthorBooksSubscriber(private val viewModel: SameAuthorViewModel) : (Resource<*>) -> Unit {
    override fun invoke(authorBookState: Resource<*>) {
        viewModel.subject.onNext(authorBookState)
    }
}
