/*
 * Passes only results whose state is SuccessState and rejects every other state.
 */
package app.framework.common.ui.reader_group

import resource.Resource
import resource.SuccessState

internal object RewardsResultFilter : (Resource<*>) -> Boolean {
    override fun invoke(resource: Resource<*>): Boolean =
        resource.state is SuccessState
}
