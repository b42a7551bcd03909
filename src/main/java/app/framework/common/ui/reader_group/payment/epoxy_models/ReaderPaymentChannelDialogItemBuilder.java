package app.framework.common.ui.reader_group.payment.epoxy_models;

/** Builder side of ReaderPaymentChannelDialogItem_, the generated model the payment controller configures. */
public interface ReaderPaymentChannelDialogItemBuilder {
}
