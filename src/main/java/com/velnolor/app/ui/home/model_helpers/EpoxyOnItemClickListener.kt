package com.velnolor.app.ui.home.model_helpers

import com.velnolor.app.ui.home.ItemSensorData

/**
 * Click callback of the epoxy lists: the action type, the item's data, an extra string and the
 * item's analytics data (absent for items that report none).
 */
interface EpoxyOnItemClickListener {
    fun onClick(type: Int, data: Any?, extra: String? = null, sensorData: ItemSensorData? = null)
}
