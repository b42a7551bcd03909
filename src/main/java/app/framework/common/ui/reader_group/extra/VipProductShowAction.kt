/*
 * Passes a view and product id to the optional listener. When no listener is set, calls do
 * nothing.
 */
package app.framework.common.ui.reader_group.extra

import android.view.View

internal class VipProductShowAction(
    private val vipProductShow: ((View, String) -> Unit)?
) : (View, String) -> Unit {
    override fun invoke(view: View, productId: String) {
        vipProductShow?.invoke(view, productId)
    }
}
