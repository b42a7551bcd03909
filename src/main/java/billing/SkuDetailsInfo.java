package billing;

/** Details of the store products, as the payment client reports them to the reader. */
public final class SkuDetailsInfo {
}
