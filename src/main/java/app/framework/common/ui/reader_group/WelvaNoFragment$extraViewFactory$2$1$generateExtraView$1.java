/*
 * Adapts the home page tag click to a Kotlin one-argument callback: each call builds an
 * ExtraViewTagClickHandler on the held fragment, passes it the clicked tag and returns Unit.
 */
package app.framework.common.ui.reader_group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/** Home page tag click: ExtraViewTagClickHandler. */
public final class WelvaNoFragment$extraViewFactory$2$1$generateExtraView$1 implements Function1<String, Unit> {
    public final WelvaNoFragment fragment;

    public WelvaNoFragment$extraViewFactory$2$1$generateExtraView$1(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String tag) {
        // A new handler is made for every click, so no handler object is reused from one tap to
        // the next.
        new ExtraViewTagClickHandler(this.fragment).invoke(tag);
        return Unit.INSTANCE;
    }
}
