package group.deny.ad.core.network

/** The item of the "ads" list; one home in operation.dialog.lib.data.network. */
typealias AdConfigItemModel = operation.dialog.lib.data.network.AdConfigItemModel
