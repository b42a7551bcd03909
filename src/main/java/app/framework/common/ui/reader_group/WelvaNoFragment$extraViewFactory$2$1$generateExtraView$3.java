/*
 * Runs a new CommentNavigationAction on the held fragment each time the home page score or reviews
 * area is clicked, then returns Unit.
 */
package app.framework.common.ui.reader_group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/** Home page score/reviews click: CommentNavigationAction. */
public final class WelvaNoFragment$extraViewFactory$2$1$generateExtraView$3 implements Function0<Unit> {
    public final WelvaNoFragment fragment;

    public WelvaNoFragment$extraViewFactory$2$1$generateExtraView$3(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // No result or state is kept here; every click builds its own action object.
        new CommentNavigationAction(this.fragment).invoke();
        return Unit.INSTANCE;
    }
}
