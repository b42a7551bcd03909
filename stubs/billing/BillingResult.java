// Stand-in for the Google Play Billing library's result object (outside code that cannot run here).
package billing;

/** A billing call's outcome: responseCode 0 is OK, 1 user cancel, 3 billing unavailable, 7 item owned. */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;
    /** responseCode, under the name the Play payment handlers read it by. */
    public final int a;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.a = responseCode;
        this.debugMessage = debugMessage;
    }
}
