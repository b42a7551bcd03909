/*
 * Adapts one Kotlin Function1 callback to the RxJava Consumer, Function and Predicate interfaces,
 * so one object can act as consumer, mapper or filter. The kind field is fixed at construction and
 * picks which worker helper receives the callback and the item in accept and apply. Each accept
 * branch for kinds 0 to 7 hands both to a static helper named after a worker. Every other kind
 * calls the callback directly with the item.
 */
package group.deny.app.data.worker;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import app.util.ModelMappersKt;

public final class CallbackDispatcher implements Consumer, Function, Predicate {
    public final Function1 callback;
    public final int kind;

    public CallbackDispatcher(int i, Function1 callback2) {
        this.kind = i;
        this.callback = callback2;
    }

    @Override
    public void accept(Object data) {
        switch (this.kind) {
            case 0:
                AsyncUserPreferenceWorker$doWork$2.accept(this.callback, data);
                return;
            case 1:
                BookHistoryPullWorker$doWork$2.accept(this.callback, data);
                return;
            case 2:
                BookHistoryPushWorker$doWork$2.accept(this.callback, data);
                return;
            case 3:
                DownloadBookWorker$doWork$2.accept(this.callback, data);
                return;
            case 4:
                DownloadChaptersWorker$doWork$2.accept(this.callback, data);
                return;
            case 5:
                DownloadChaptersWorkerNovelCat$doWork$2.invokeFunction(this.callback, data);
                return;
            case 6:
                ReaderRewardSwitchWorker$doWork$2.accept(this.callback, data);
                return;
            case 7:
                SplashActWorker$doWork$2.invokeWith(this.callback, data);
                return;
            // Kind 8 and every kind outside 0 to 8, negatives included, share this path: the
            // callback is invoked with the item and its result is dropped.
            case 8:
                Function1 function1 = this.callback;
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(data);
                return;
            default:
                Function1 function12 = this.callback;
                ModelMappersKt.requireParameterNotNull(function12, "$tmp0");
                function12.invoke(data);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Only kind 0 goes to apply; every other kind, including those that accept sends to
        // different helpers, goes to transform.
        switch (this.kind) {
            case 0:
                return BookHistoryPullWorker$doWork$2.apply(this.callback, obj);
            default:
                return BookHistoryPullWorker$doWork$2.transform(this.callback, obj);
        }
    }

    @Override
    public boolean test(Object data) {
        // The same helper serves every kind, so kind has no effect on filtering.
        return BookHistoryPullWorker$doWork$2.test(this.callback, data);
    }
}
