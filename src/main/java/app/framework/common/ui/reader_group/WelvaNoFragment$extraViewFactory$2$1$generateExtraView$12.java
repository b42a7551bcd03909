/*
 * Reports the payment page as shown for whichever chapter the reader's view model holds when the
 * callback fires, then returns Unit to the Kotlin caller.
 */
package app.framework.common.ui.reader_group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/** Payment page item shown: tracks the page show for the current chapter. */
public final class WelvaNoFragment$extraViewFactory$2$1$generateExtraView$12 implements Function2<android.view.View, String, Unit> {
    public final WelvaNoFragment fragment;

    public WelvaNoFragment$extraViewFactory$2$1$generateExtraView$12(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(android.view.View view, String sku) {
        // Both the view and the sku are ignored; the chapter id is read at call time, so it
        // follows the reader's position, not the one when the callback was built.
        this.fragment.trackUnlockPageShow(this.fragment.getReaderViewModel().getCurrentChapter().getId());
        return Unit.INSTANCE;
    }
}
