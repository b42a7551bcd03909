/*
 * Adapts one Kotlin Function1 to the RxJava Consumer, Function and Predicate interfaces, so a
 * single object can be passed wherever RxJava expects any of the three. Each stream item goes to
 * the function unchanged. accept drops the result, apply casts it to the type that kind expects,
 * and test unboxes it as a Boolean. kind and function are final and set only in the constructor,
 * so an adapter behaves the same on every call and needs no particular call order.
 */
package com.velnolor.app.ui.bookdetail;

import com.velnolor.app.ui.library.LibraryFragment;
import com.velnolor.app.ui.message.NotificationViewModel;

import java.util.List;

import app.util.ModelMappersKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.Regex;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import resource.Resource;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;

// Wraps a Kotlin function as a consumer, mapper or predicate; kind tells which call site created it.
public final class BookDetailFunctionAdapter implements Consumer, Function, Predicate {
    /**
     * Selects the branch in accept, apply and test. The same value is read by all three, so a kind
     * must match the type apply casts to for it; for example, kind 26 needs a function that
     * returns a String.
     */
    public final int kind;
    /**
     * Receives each stream item as-is; accept discards its return value, apply casts it and test
     * unboxes it.
     */
    public final Function1 function;

    /**
     * Neither argument is checked here. A null function reaches requireParameterNotNull only in
     * accept, while apply and test call invoke on it directly and would fail there with a
     * NullPointerException.
     */
    public BookDetailFunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Every kind, from 0 through 28 and any other value handled after the switch, does the same
     * two steps: it hands function to requireParameterNotNull, then invokes it with obj and
     * ignores what it returns.
     */
    @Override
    public void accept(Object obj) {
        Function1 function = this.function;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                // The return value is dropped here, so only the function's side effects matter
                // when the adapter is used as a Consumer.
                function.invoke(obj);
                return;
            }
            case 1: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 2: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 3: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 4: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 5: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 6: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 7: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 8: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 9: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 10: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 11: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 12: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 13: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 14: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 15: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 16: {
                Regex regex = CommentDialogFragment.spamPattern;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 17: {
                Regex regex = CommentDialogFragment.spamPattern;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 18: {
                Regex regex = CommentDialogFragment.spamPattern;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 19: {
                Regex regex = CommentDialogFragment.spamPattern;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 20: {
                Regex regex = CommentDialogFragment.spamPattern;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 21: {
                Regex regex = CommentDialogFragment.spamPattern;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 22: {
                Regex regex = CommentDialogFragment.spamPattern;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 23: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 24: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 25: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 26: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 27: {
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 28: {
                int defaultScore = ScoreView.DEFAULT_SCORE;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
        }
        // Reached for kind values outside 0–28, such as 29 or -1, and behaves exactly like the
        // numbered cases.
        int defaultScore = ScoreView.DEFAULT_SCORE;
        ModelMappersKt.requireParameterNotNull(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Returns whatever function returns. The casts do not convert the value; they only check its
     * type at runtime.
     */
    @Override
    public Object apply(Object obj) {
        Function1 function = this.function;
        int kind = this.kind;
        // A mismatch fails with ClassCastException. For example, kind 21 expects a List, so a
        // function returning a Resource would throw. A null result passes every cast and is
        // returned as null.
        switch (kind) {
            // Kinds 3, 5 and 21 expect a List, kind 4 a SingleSource, kinds 11 and 12 a
            // CompletableSource and kind 26 a String; most other listed kinds expect a Resource.
            case 3:
                return (List) function.invoke(obj);
            case 4:
                return (SingleSource) function.invoke(obj);
            case 5:
                return (List) function.invoke(obj);
            case 6:
                return (Resource) function.invoke(obj);
            case 7:
                return (Resource) function.invoke(obj);
            case 8:
                return (Resource) function.invoke(obj);
            case 9: {
                KProperty[] properties = NotificationViewModel.delegatedProperties;
                return (Resource) function.invoke(obj);
            }
            case 11:
                return (CompletableSource) function.invoke(obj);
            case 12:
                return (CompletableSource) function.invoke(obj);
            case 13:
                return (Resource) function.invoke(obj);
            case 14:
                return (Resource) function.invoke(obj);
            case 15:
                return (Resource) function.invoke(obj);
            case 16:
                return (Resource) function.invoke(obj);
            case 17:
                return (Resource) function.invoke(obj);
            case 18:
                return (Resource) function.invoke(obj);
            case 19:
                return (Resource) function.invoke(obj);
            case 20:
                return (Resource) function.invoke(obj);
            case 21:
                return (List) function.invoke(obj);
            case 22:
                return (Resource) function.invoke(obj);
            case 23:
                return (Resource) function.invoke(obj);
            case 25:
                return (Resource) function.invoke(obj);
            case 26:
                return (String) function.invoke(obj);
            case 27:
                return (Resource) function.invoke(obj);
            case 28:
                return (Resource) function.invoke(obj);
        }
        // Kinds 0, 1, 2, 10, 24 and any value above 28 land here, so their functions must return a
        // SingleSource.
        return (SingleSource) function.invoke(obj);
    }

    /**
     * Used as a Predicate: the function's Boolean result decides whether obj passes.
     */
    @Override
    public boolean test(Object obj) {
        Function1 function = this.function;
        int kind = this.kind;
        // The kind does not change the outcome. Cases 0, 1, 2, 10 and the fallback all unbox the
        // result as Boolean, so a null result throws NullPointerException and a non-Boolean one
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                int defaultTab = LibraryFragment.DEFAULT_TAB;
                return (Boolean) function.invoke(obj);
            }
            case 1: {
                int defaultTab = LibraryFragment.DEFAULT_TAB;
                return (Boolean) function.invoke(obj);
            }
            case 2:
                return (Boolean) function.invoke(obj);
            case 10:
                return (Boolean) function.invoke(obj);
        }
        return (Boolean) function.invoke(obj);
    }
}
