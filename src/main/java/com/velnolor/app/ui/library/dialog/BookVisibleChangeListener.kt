/*
 * Relays a book item's visibility change and its sensor data to the analytics view model, which
 * starts or cancels that book's show timer under the popup source.
 */
package com.velnolor.app.ui.library.dialog

import com.velnolor.app.ui.home.ItemSensorData

class BookVisibleChangeListener(
    private val fragment: LibraryRecommendDialog
) : (Boolean, ItemSensorData) -> Unit {
    override fun invoke(visible: Boolean, sensorData: ItemSensorData) {
        fragment.analyticsViewModel
            .startOrCancelBookShowTimer(
                visible,
                "popup",
                sensorData
            )
    }


}
