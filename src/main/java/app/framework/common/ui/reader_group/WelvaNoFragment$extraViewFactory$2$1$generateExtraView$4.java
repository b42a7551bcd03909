/*
 * Opens the catalog drawer from the intro's "view all" link by asking the fragment's reader view
 * model to show the catalog.
 */
package app.framework.common.ui.reader_group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/** Home page "view all" of the intro: opens the catalog drawer. */
public final class WelvaNoFragment$extraViewFactory$2$1$generateExtraView$4 implements Function1<app.model.Book, Unit> {
    public final WelvaNoFragment fragment;

    public WelvaNoFragment$extraViewFactory$2$1$generateExtraView$4(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(app.model.Book book) {
        // The Book argument is ignored; the drawer opens the same way whatever book is passed,
        // with the flag always true.
        this.fragment.getReaderViewModel().showCatalog(true);
        return Unit.INSTANCE;
    }
}
