/*
 * Carries a payment request from the bridge to the main thread: amount, channel and type as the
 * page sent them, plus a mode that selects the branch. run copies the fields into locals and
 * passes each one to requireParameterNotNull.
 */
package app.webbridge;

import app.util.ModelMappersKt;

/**
 * Only checks its arguments; neither payment mode starts a payment.
 */
public final class PaymentTask implements Runnable {
    public final int mode;
    public final JsBridge bridge;
    public final String amount;
    public final String channel;
    public final String type;

    public PaymentTask(JsBridge bridge, String amount, String channel, String type, int mode) {
        this.mode = mode;
        this.bridge = bridge;
        this.amount = amount;
        this.channel = channel;
        this.type = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        String type = this.type;
        String channel = this.channel;
        String amount = this.amount;
        JsBridge bridge = this.bridge;
        // The bridge posts mode 0 from one of its pay methods and 1 from the other; the two
        // branches make identical checks.
        switch (mode) {
            case 0:
                ModelMappersKt.requireParameterNotNull(bridge, "this$0");
                ModelMappersKt.requireParameterNotNull(amount, "$amount");
                ModelMappersKt.requireParameterNotNull(channel, "$channel");
                ModelMappersKt.requireParameterNotNull(type, "$type");
                return;
            default:
                ModelMappersKt.requireParameterNotNull(bridge, "this$0");
                ModelMappersKt.requireParameterNotNull(amount, "$amount");
                ModelMappersKt.requireParameterNotNull(channel, "$channel");
                ModelMappersKt.requireParameterNotNull(type, "$type");
                return;
        }
    }
}
