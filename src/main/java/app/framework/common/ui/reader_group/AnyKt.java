package app.framework.common.ui.reader_group;

import io.reactivex.Single;

/** The result transforms of WelvaNoHelpers under the facade name the repositories call. */
public final class AnyKt {
    private AnyKt() {
    }

    public static <T> Single<T> transformObservable(Single<T> upstream) {
        return WelvaNoHelpers.transformObservable(upstream);
    }

    public static <T> Single<T> transformSingle(Single<T> upstream) {
        return WelvaNoHelpers.transformSingle(upstream);
    }
}
