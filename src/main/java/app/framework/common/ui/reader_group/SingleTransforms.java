package app.framework.common.ui.reader_group;

import io.reactivex.Single;

/** Applies the result transform (WelvaNoHelpers.transformSingle) to a mapped single. */
public final class SingleTransforms {
    private SingleTransforms() {
    }

    public static <T> Single<T> apply(Single<T> single) {
        return WelvaNoHelpers.transformSingle(single);
    }
}
