/*
 * Opens the catalog drawer from the home page catalog entry by calling the reader view model's
 * showCatalog with true, the same call the intro's "view all" link makes.
 */
package app.framework.common.ui.reader_group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/** Home page catalog click: opens the catalog drawer. */
public final class WelvaNoFragment$extraViewFactory$2$1$generateExtraView$6 implements Function0<Unit> {
    public final WelvaNoFragment fragment;

    public WelvaNoFragment$extraViewFactory$2$1$generateExtraView$6(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // Unlike the intro link, this callback takes no argument.
        this.fragment.getReaderViewModel().showCatalog(true);
        return Unit.INSTANCE;
    }
}
