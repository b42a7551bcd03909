/*
 * Builds a BindDevice from the binding response, holding its bound flag and token.
 */
package com.elritix.data

import app.model.BindDevice
import com.elritix.data.network.model.BindDeviceModel

internal object ReportADID2 : Function1<BindDeviceModel, BindDevice> {
    override fun invoke(model: BindDeviceModel): BindDevice {
        return BindDevice(model.isBound, model.token)
    }
}
