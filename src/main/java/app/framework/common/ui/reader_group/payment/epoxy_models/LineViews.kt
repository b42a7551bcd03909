package app.framework.common.ui.reader_group.payment.epoxy_models

import android.view.View

/** The divider line of a sku item is a plain view: its colour is its background. */
internal fun View.setLineColor(color: Int) = setBackgroundColor(color)
