package app.framework.common.ui.reader_group.payment.epoxy_models

/** The reader's fuel-bag sku row is the payment dialog's item_fuel_bag_sku view. */
typealias ReaderPaymentFuelBagSkuItem = com.velnolor.app.ui.payment.epoxy_models.PaymentFuelBagSkuItem
