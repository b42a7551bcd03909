/*
 * Starts or cancels the book show timer on saViewModel, depending on show, for the given item data
 * under the "details" tag.
 */
package com.velnolor.app.ui.bookdetail

import com.velnolor.app.ui.home.ItemSensorData

internal class SensorVisibilityHandler(private val fragment: BookDetailFragment) :
        Function2<Boolean, ItemSensorData, Unit> {
    override fun invoke(show: Boolean, data: ItemSensorData) {
        with(fragment) {
            saViewModel.value.startOrCancelBookShowTimer(
                    show,
                    "details",
                    data
            )
        }
    }
}
