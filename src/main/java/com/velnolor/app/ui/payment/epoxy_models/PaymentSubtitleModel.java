package com.velnolor.app.ui.payment.epoxy_models;

/** The payment page rows of this kind; the spacing decoration gives each kind its own margins. */
public interface PaymentSubtitleModel {
}
