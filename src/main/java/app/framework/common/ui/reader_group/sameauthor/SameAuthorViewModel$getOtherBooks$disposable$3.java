package app.framework.common.ui.reader_group.sameauthor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result consumer of SameAuthorViewModel.loadOtherBooks: each resource (books or error) is
 * published on otherBooks, which the fragment observes.
 */
public final class SameAuthorViewModel$getOtherBooks$disposable$3 implements Function1<Object, Unit> {
    public final SameAuthorViewModel viewModel;

    public SameAuthorViewModel$getOtherBooks$disposable$3(SameAuthorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object resource) {
        this.viewModel.otherBooks.onNext(resource);
        return Unit.INSTANCE;
    }
}
