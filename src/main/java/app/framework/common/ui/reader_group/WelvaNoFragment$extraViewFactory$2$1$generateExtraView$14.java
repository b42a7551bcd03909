/*
 * Reloads the book through the fragment's reader view model when the login page's read-ahead
 * button is tapped, and returns Unit as a Kotlin no-argument callback must.
 */
package app.framework.common.ui.reader_group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/** Login page read-ahead button: reloads the book so the reader goes on. */
public final class WelvaNoFragment$extraViewFactory$2$1$generateExtraView$14 implements Function0<Unit> {
    public final WelvaNoFragment fragment;

    public WelvaNoFragment$extraViewFactory$2$1$generateExtraView$14(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // The view model is looked up through the fragment on each tap rather than held by this
        // callback.
        this.fragment.getReaderViewModel().reload();
        return Unit.INSTANCE;
    }
}
