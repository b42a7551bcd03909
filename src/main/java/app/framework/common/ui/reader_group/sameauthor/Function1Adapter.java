/*
 * Adapts one Kotlin Function1 to the three RxJava 2 callback shapes, so a single object can be
 * handed to map, filter, doOnSuccess or subscribe. Each of test, apply and accept switches on
 * kind, and every branch ends by invoking the same wrapped function with the incoming value. test
 * and apply cast the function's result to the type their call site expects, while accept drops it.
 * Some branches first read a static field of another class before invoking. SameAuthorViewModel
 * builds one with kind 0 for its map step and one with kind 1 for its doOnSuccess step.
 */
package app.framework.common.ui.reader_group.sameauthor;

import com.velnolor.app.ActionDialogDelegateFragment;
import com.velnolor.app.VelnoLorApplication;
import com.velnolor.app.ui.bookdetail.BookDetailFragment;
import com.velnolor.app.ui.bookdetail.CommentDialogFragment;
import com.velnolor.app.ui.comment.dialog.CommentFloatFragment;
import com.velnolor.app.ui.feedback.submit.SubmitFeedBackFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import io.reactivex.SingleSource;
import io.reactivex.Completable;

import resource.Resource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Wraps a Kotlin function as an Rx consumer, function or predicate; {@code kind} selects the call site.
 */
public final class Function1Adapter implements Consumer, Function, Predicate {

    /**
     * Set once at construction and never changed; a value with no case of its own falls to each
     * method's default branch, which still invokes the function.
     */
    public final int kind;
    /**
     * Called on every test, apply and accept; its return must match the cast of the chosen branch,
     * or a ClassCastException is thrown.
     */
    public final Function1 function;

    public Function1Adapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Every branch returns the function's result unboxed from Boolean, so a function that returns
     * null throws NullPointerException here instead of passing or rejecting the item.
     */
    @Override
    public boolean test(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 4:
                {
                    Regex regex = CommentDialogFragment.spamPattern;
                    return (Boolean) function.invoke(obj);
                }
            case 5:
                {
                    Regex regex = CommentDialogFragment.spamPattern;
                    return (Boolean) function.invoke(obj);
                }
            case 10:
                {
                    Regex regex = CommentFloatFragment.commentRuleRegex;
                    return (Boolean) function.invoke(obj);
                }
            case 16:
                {
                    int placeholderCode = SubmitFeedBackFragment.placeholderCode;
                    return (Boolean) function.invoke(obj);
                }
            default:
                return (Boolean) function.invoke(obj);
        }
    }

    /**
     * The branches differ only in the cast: kind 0 expects a Resource, kind 2 a SingleSource, kind
     * 12 a Completable, and kinds 13 and 14 a List; kinds 4, 5, 10, 16, 23 and any other unlisted
     * value fall to the Resource cast.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
            case 1:
            case 6:
            case 7:
            case 8:
            case 15:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return (Resource) this.function.invoke(obj);
            case 2:
                return (SingleSource) this.function.invoke(obj);
            case 3:
                {
                    Regex regex = CommentDialogFragment.spamPattern;
                    return (String) this.function.invoke(obj);
                }
            case 9:
                {
                    Regex regex = CommentFloatFragment.commentRuleRegex;
                    return (String) this.function.invoke(obj);
                }
            case 11:
                return (SingleSource) this.function.invoke(obj);
            case 12:
                return (Completable) this.function.invoke(obj);
            case 13:
                return (List) this.function.invoke(obj);
            case 14:
                return (List) this.function.invoke(obj);
            default:
                return (Resource) this.function.invoke(obj);
        }
    }

    /**
     * Every branch checks that the function is non-null before invoking it, throwing instead of
     * calling a null function; the function's return value is discarded.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Reading the static field initialises the owning class.
                    int defaultIndex = SameAuthorFragment.DEFAULT_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                    this.function.invoke(obj);
                    return;
                }
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 2:
                {
                    int defaultCode = ActionDialogDelegateFragment.DEFAULT_CODE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                    this.function.invoke(obj);
                    return;
                }
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 4:
                {
                    int defaultCode = VelnoLorApplication.defaultCode;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                    this.function.invoke(obj);
                    return;
                }
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                {
                    // Kinds 5 through 27 share this single branch, so a change here affects all of
                    // them.
                    int defaultCode = BookDetailFragment.DEFAULT_CODE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                    this.function.invoke(obj);
                    return;
                }
            case 28:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }
    }
}
