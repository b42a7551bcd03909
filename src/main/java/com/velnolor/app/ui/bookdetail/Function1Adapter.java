/*
 * Wraps a Kotlin Function1 so that one object can be handed to RxJava wherever a Consumer,
 * Function or Predicate is expected. The stored index picks a branch inside whichever of accept,
 * apply or test RxJava calls. Every branch invokes the same function with the incoming value. The
 * branches differ only in the cast applied to the result and in a static field read just before
 * the call. Index and function are fixed at construction, so an adapter always takes the same
 * branch of a given method. ScoreViewModel builds instances with indices 1 to 4 and passes them to
 * doOnSuccess and doOnError, which reach accept.
 */
package com.velnolor.app.ui.bookdetail;

import com.velnolor.app.ui.bookdetail.index.BookIndexFragment;
import com.velnolor.app.ui.bookdetail.topfans.TopFansFragment;
import com.velnolor.app.ui.comment.dialog.CommentFloatFragment;
import com.velnolor.app.ui.web.WebReportDialog;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.RxStore;
import com.elritix.data.network.model.DedicatedDataModel;
import com.elritix.data.network.model.PaymentResultModel;

import java.util.List;

import bookset.BookSetEndRecommendList;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import app.model.BookPageSingle;
import app.model.Message2;
import resource.Resource;

/**
 * One adapter lets a Kotlin Function1 serve as a Consumer, a Function or a Predicate. The
 * meaning of index depends on which of the three methods is called, so each creator must pass the
 * index its branch expects.
 */
public final class Function1Adapter implements Consumer, Function, Predicate {

    /**
     * Branch selector. Values outside the listed cases fall to the default branch of each method,
     * and the same number picks unrelated branches in accept, apply and test.
     */
    public final int index;
    /**
     * The wrapped function. Each method calls invoke on it exactly once per value, so its side
     * effects and any exception it throws pass straight through to the RxJava caller.
     */
    public final Function1 function;

    public Function1Adapter(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    /**
     * Consumer side: the result of invoke is discarded, so the function runs only for its effect.
     * For example, an adapter built with index 3 lands in case 3 and simply invokes the function
     * with the emitted value.
     */
    @Override
    public void accept(Object it) {
        // index selects the call site; the unused static reads initialize the owning classes
        switch (index) {
            // Only this branch reads ScoreView.defaultValue before invoking. Cases 5 to 12 read
            // BookIndexFragment, 20 to 22 read TopFansFragment, and 25 upward read
            // CommentFloatFragment.
            case 0: {
                int defaultValue = ScoreView.defaultValue;
                function.invoke(it);
                return;
            }
            case 1: {
                function.invoke(it);
                return;
            }
            case 2: {
                function.invoke(it);
                return;
            }
            case 3: {
                function.invoke(it);
                return;
            }
            case 4: {
                function.invoke(it);
                return;
            }
            case 5: {
                int defaultInt = BookIndexFragment.defaultInt;
                function.invoke(it);
                return;
            }
            case 6: {
                int defaultInt = BookIndexFragment.defaultInt;
                function.invoke(it);
                return;
            }
            case 7: {
                int defaultInt = BookIndexFragment.defaultInt;
                function.invoke(it);
                return;
            }
            case 8: {
                int defaultInt = BookIndexFragment.defaultInt;
                function.invoke(it);
                return;
            }
            case 9: {
                int defaultInt = BookIndexFragment.defaultInt;
                function.invoke(it);
                return;
            }
            case 10: {
                int defaultInt = BookIndexFragment.defaultInt;
                function.invoke(it);
                return;
            }
            case 11: {
                int defaultInt = BookIndexFragment.defaultInt;
                function.invoke(it);
                return;
            }
            case 12: {
                int defaultInt = BookIndexFragment.defaultInt;
                function.invoke(it);
                return;
            }
            case 13: {
                function.invoke(it);
                return;
            }
            case 14: {
                function.invoke(it);
                return;
            }
            case 15: {
                function.invoke(it);
                return;
            }
            case 16: {
                function.invoke(it);
                return;
            }
            case 17: {
                function.invoke(it);
                return;
            }
            case 18: {
                function.invoke(it);
                return;
            }
            case 19: {
                function.invoke(it);
                return;
            }
            case 20: {
                int defaultIndex = TopFansFragment.defaultIndex;
                function.invoke(it);
                return;
            }
            case 21: {
                int defaultIndex = TopFansFragment.defaultIndex;
                function.invoke(it);
                return;
            }
            case 22: {
                int defaultIndex = TopFansFragment.defaultIndex;
                function.invoke(it);
                return;
            }
            case 23: {
                function.invoke(it);
                return;
            }
            case 24: {
                function.invoke(it);
                return;
            }
            case 25: {
                Regex commentRuleRegex = CommentFloatFragment.commentRuleRegex;
                function.invoke(it);
                return;
            }
            case 26: {
                Regex commentRuleRegex = CommentFloatFragment.commentRuleRegex;
                function.invoke(it);
                return;
            }
            case 27: {
                Regex commentRuleRegex = CommentFloatFragment.commentRuleRegex;
                function.invoke(it);
                return;
            }
            case 28: {
                Regex commentRuleRegex = CommentFloatFragment.commentRuleRegex;
                function.invoke(it);
                return;
            }
            // Negative indices and those above 28 land here and behave exactly like cases 25 to
            // 28.
            default: {
                Regex commentRuleRegex = CommentFloatFragment.commentRuleRegex;
                function.invoke(it);
                return;
            }
        }
    }

    /**
     * Function side: the cast in each branch fixes the result type, and a result of another type
     * throws ClassCastException from inside apply. Indices with no case here, namely 4, 7, 8, 13
     * and 15, fall to the default branch. So an index-4 adapter used as a Function would cast its
     * result to DedicatedDataModel.
     */
    @Override
    public Object apply(Object p0) {
        switch (index) {
            case 0: {
                return (Single) function.invoke(p0);
            }
            case 1: {
                return (Resource) function.invoke(p0);
            }
            case 2: {
                // No cast here or in case 18, so whatever the function returns is passed on
                // unchanged.
                return function.invoke(p0);
            }
            case 3: {
                return (Resource) function.invoke(p0);
            }
            case 5: {
                return (Completable) function.invoke(p0);
            }
            case 6: {
                return (Resource) function.invoke(p0);
            }
            case 9: {
                return (List) function.invoke(p0);
            }
            case 10: {
                return (Single) function.invoke(p0);
            }
            case 11: {
                kotlin.Lazy serializer = ExceptionTransform.serializer;
                return (Single) function.invoke(p0);
            }
            case 12: {
                kotlin.Lazy serializer = ExceptionTransform.serializer;
                return (Completable) function.invoke(p0);
            }
            case 14: {
                Object lock = RxStore.lock;
                // The cast to Object can never fail, so this branch returns the result as cases 2
                // and 18 do.
                return (Object) function.invoke(p0);
            }
            case 16: {
                return (BookSetEndRecommendList) function.invoke(p0);
            }
            case 17: {
                return (Message2) function.invoke(p0);
            }
            case 18: {
                return function.invoke(p0);
            }
            case 19: {
                return (Message2) function.invoke(p0);
            }
            case 20: {
                return (BookPageSingle) function.invoke(p0);
            }
            case 21: {
                return (BookPageSingle) function.invoke(p0);
            }
            case 22: {
                return (BookPageSingle) function.invoke(p0);
            }
            case 23: {
                return (Boolean) function.invoke(p0);
            }
            case 24: {
                return (Integer) function.invoke(p0);
            }
            case 25: {
                return (List) function.invoke(p0);
            }
            case 26: {
                return (PaymentResultModel) function.invoke(p0);
            }
            case 27: {
                return (PaymentResultModel) function.invoke(p0);
            }
            case 28: {
                return (List) function.invoke(p0);
            }
            default: {
                return (DedicatedDataModel) function.invoke(p0);
            }
        }
    }

    /**
     * Predicate side: the result is unboxed from Boolean, so a null result throws
     * NullPointerException and a non-Boolean result throws ClassCastException. Only 4, 7, 8 and 13
     * have their own cases. Every other index, including 3, uses the default branch, which reads
     * the same field as case 13.
     */
    @Override
    public boolean test(Object p0) {
        switch (index) {
            case 4: {
                return (Boolean) function.invoke(p0);
            }
            case 7: {
                int defaultFlag = WebReportDialog.defaultFlag;
                return (Boolean) function.invoke(p0);
            }
            case 8: {
                return (Boolean) function.invoke(p0);
            }
            case 13: {
                Object lock = RxStore.lock;
                return (Boolean) function.invoke(p0);
            }
            default: {
                Object lock = RxStore.lock;
                return (Boolean) function.invoke(p0);
            }
        }
    }
}
