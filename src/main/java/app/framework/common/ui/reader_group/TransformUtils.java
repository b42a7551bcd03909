package app.framework.common.ui.reader_group;

import io.reactivex.Single;

/** Applies the result transform (WelvaNoHelpers.transformObservable) to a request. */
public final class TransformUtils {
    private TransformUtils() {
    }

    public static <T> Single<T> applyTransform(Single<T> request) {
        return WelvaNoHelpers.transformObservable(request);
    }
}
