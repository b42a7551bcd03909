package app.framework.common.ui.reader_group.payment.epoxy_models;

/** The payment dialog's summary rows (the channel title); the controller adds them like any model. */
public interface PaymentSummaryModel {
}
