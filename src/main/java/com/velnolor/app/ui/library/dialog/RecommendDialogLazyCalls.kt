package com.velnolor.app.ui.library.dialog

import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel

// LibraryRecommendDialog (Java) keeps its controller and analytics view model in Lazy fields;
// its Kotlin listeners call the held object's members on the field itself.

/** The dialog controller's in-library ids (LibraryRecommendDialog.controller). */
internal fun Lazy<*>.setBookIds(bookIds: List<Int>) =
    (value as RecommendDialogController).setBookIds(bookIds)

/** The recommend block's show timer (LibraryRecommendDialog.analyticsViewModel). */
internal fun Lazy<*>.startRecommendShowTimer(recommendId: String, position: Int, page: String, show: Boolean) =
    (value as SensorsAnalyticsViewModel).startRecommendShowTimer(recommendId, position, page, show)

/** A book cell's show timer (LibraryRecommendDialog.analyticsViewModel). */
internal fun Lazy<*>.startOrCancelBookShowTimer(show: Boolean, page: String, sensorData: ItemSensorData) =
    (value as SensorsAnalyticsViewModel).startOrCancelBookShowTimer(show, page, sensorData)
