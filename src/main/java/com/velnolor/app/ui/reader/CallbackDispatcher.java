/*
 * Wraps one Kotlin Function1 so it can be handed to RxJava as a Consumer, Function or Predicate.
 * Every branch of every method invokes that same function with the incoming value: accept drops
 * the result, apply returns it, and test unboxes it as a boolean. The kind passed at construction
 * picks a branch. ChapterIssueViewModel passes 8 when it hands a dispatcher to doOnSuccess, so
 * accept runs once for each successful report.
 */
package com.velnolor.app.ui.reader;

import java.util.List;

import io.reactivex.SingleSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

import app.util.ModelMappersKt;

/** Adapts a Kotlin function to the reactive callback types; {@code kind} selects the call site. */
public final class CallbackDispatcher implements Consumer, Function, Predicate {
    /**
     * Selects the switch branch. All branches end in the same invoke, so the only difference seen
     * here is that kind 1 in accept skips the null check on function that every other kind
     * performs.
     */
    public final int kind;
    /**
     * Must be non-null: accept checks it for every kind but 1, and every other path fails on
     * invoke if it is null.
     */
    public final Function1 function;

    public CallbackDispatcher(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Runs the function only for its side effect, and whatever it returns is discarded.
     */
    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 1:
                function.invoke(obj);
                return;
            case 6: {
                int index = IssueReportDialog.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 7: {
                int index = IssueReportDialog.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 8:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            case 9: {
                int index = ReaderSettingView.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 10: {
                int index = ReaderSettingView.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 11:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            case 12:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            case 13:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            case 14:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
            default:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Every kind returns the function's result unchanged, so any kind value gives the same
        // mapping.
        switch (kind) {
            case 1:
                return function.invoke(obj);
            case 2:
                return function.invoke(obj);
            case 3:
                return function.invoke(obj);
            case 4:
                return function.invoke(obj);
            case 5:
                return function.invoke(obj);
            case 10:
                return function.invoke(obj);
            case 11:
                return function.invoke(obj);
            case 12:
                return function.invoke(obj);
            default:
                return function.invoke(obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 8: {
                int index = IssueReportDialog.ZERO_INDEX;
                // The result must be a Boolean for every kind: null fails on unboxing with
                // NullPointerException, and any other type fails the cast with ClassCastException.
                return (Boolean) function.invoke(obj);
            }
            default:
                return (Boolean) function.invoke(obj);
        }
    }
}
