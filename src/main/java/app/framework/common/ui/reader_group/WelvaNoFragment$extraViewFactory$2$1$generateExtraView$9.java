/*
 * Reloads the book through the fragment's reader view model when the error page's retry is tapped,
 * returning Unit as a one-argument Kotlin callback.
 */
package app.framework.common.ui.reader_group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/** Error page retry: reloads the book. */
public final class WelvaNoFragment$extraViewFactory$2$1$generateExtraView$9 implements Function1<Object, Unit> {
    public final WelvaNoFragment fragment;

    public WelvaNoFragment$extraViewFactory$2$1$generateExtraView$9(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object item) {
        // The item argument is ignored; every retry reloads in the same way.
        this.fragment.getReaderViewModel().reload();
        return Unit.INSTANCE;
    }
}
