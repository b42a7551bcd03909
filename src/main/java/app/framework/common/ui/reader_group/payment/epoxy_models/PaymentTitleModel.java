package app.framework.common.ui.reader_group.payment.epoxy_models;

/** The payment dialog rows of this kind; the spacing decoration gives each kind its own margins. */
public interface PaymentTitleModel {
}
