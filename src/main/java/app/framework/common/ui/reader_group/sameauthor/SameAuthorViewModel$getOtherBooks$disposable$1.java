package app.framework.common.ui.reader_group.sameauthor;

import java.util.List;

import kotlin.jvm.functions.Function1;

import resource.Resource;

/**
 * The mapper of SameAuthorViewModel.loadOtherBooks: the author's other books become a success
 * resource (the fragment shows the empty view for a null list).
 */
public final class SameAuthorViewModel$getOtherBooks$disposable$1 implements Function1<Object, Object> {
    public static final SameAuthorViewModel$getOtherBooks$disposable$1 INSTANCE = new SameAuthorViewModel$getOtherBooks$disposable$1();

    private SameAuthorViewModel$getOtherBooks$disposable$1() {
    }

    @Override
    public final Object invoke(Object books) {
        return Resource.success((List) books);
    }
}
