package app.framework.common.ui.reader_group.payment.epoxy_models;

/** Builder side of ReaderPaymentSkuListTitleDialogItem_, the generated model the payment controller configures. */
public interface ReaderPaymentSkuListTitleDialogItemBuilder {
}
