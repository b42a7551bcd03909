/*
 * Relays an item's visibility change and its sensor data unchanged to the controller.
 */
package com.velnolor.app.ui.home

class HomeControllerBuildModelsLambda7_1_1_1_1(private val controller: HomeController) : Function2<Boolean, ItemSensorData, Unit> {

  override fun invoke(b: Boolean, i: ItemSensorData) {
    controller.onItemVisibleChangeListener(b, i)
  }
}
