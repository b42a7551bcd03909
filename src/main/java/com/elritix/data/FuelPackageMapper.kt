/*
 * Copies expired, desc, dailyReceive and status from the network model into a FuelPackage, by
 * position and unchanged.
 */
package com.elritix.data

import app.model.FuelPackage
import com.elritix.data.network.model.FuelPackageModel

object FuelPackageMapper : (FuelPackageModel) -> FuelPackage {
    override fun invoke(model: FuelPackageModel): FuelPackage {
        return FuelPackage(model.expired, model.desc, model.dailyReceive, model.status)
    }
}
