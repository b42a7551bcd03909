/*
 * Fits the payment page's six-argument Kotlin callback onto ExtraViewPaymentHandler, passing
 * action, data and both flags through unchanged and converting the two untyped arguments on the
 * way.
 */
package app.framework.common.ui.reader_group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/** Payment page actions: ExtraViewPaymentHandler. */
public final class WelvaNoFragment$extraViewFactory$2$1$generateExtraView$10 implements kotlin.jvm.functions.Function6<Integer, Object, Boolean, Boolean, Object, Object, Unit> {
    public final WelvaNoFragment fragment;

    public WelvaNoFragment$extraViewFactory$2$1$generateExtraView$10(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Integer action, Object data, Boolean show, Boolean reset, Object channel, Object platform) {
        // channel is cast to app.model.PaymentChannel; a null platform becomes the empty string,
        // and any other value is cast to String, so a non-String there throws ClassCastException.
        new ExtraViewPaymentHandler(this.fragment).invoke(action, data, show, reset, (app.model.PaymentChannel) channel, platform == null ? "" : (String) platform);
        return Unit.INSTANCE;
    }
}
