/*
 * Turns a home page author click into a new SameAuthorNavigationAction on the held fragment and
 * runs it, returning Unit to the Kotlin caller.
 */
package app.framework.common.ui.reader_group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/** Home page author click (only when authorId > 0): SameAuthorNavigationAction. */
public final class WelvaNoFragment$extraViewFactory$2$1$generateExtraView$2 implements Function0<Unit> {
    public final WelvaNoFragment fragment;

    public WelvaNoFragment$extraViewFactory$2$1$generateExtraView$2(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // invoke makes no authorId check itself; it only runs when the callback has been wired up.
        new SameAuthorNavigationAction(this.fragment).invoke();
        return Unit.INSTANCE;
    }
}
