package billingstate;

/** The billing connection state, as the payment client reports it to the reader. */
public final class BillingState {
}
