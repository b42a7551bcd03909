/*
 * Adapts one Kotlin Function1 to three RxJava interfaces, so the same object can act as a
 * Consumer, as a Function for map or flatMap, and as a Predicate for filter. The function holds
 * all the logic. The kind set at construction only decides which checked cast apply performs on
 * the function's result, because accept always invokes the function and test always expects a
 * Boolean. Callers choose a kind that matches what their function returns, for example 7 with a
 * mapper that produces a List in AccountDetailProvider.
 */
package com.elritix.data;

import com.elritix.domain.model.DialogRecommend;

import app.model.ActOperationResult;
import com.velnolor.app.ui.download.ChapterTaskRunnable;
import app.model.Message2;
import app.model.PointWallList;
import app.model.ReminderBookList;

import java.util.List;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;

import app.util.ModelMappersKt;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class RxDispatcher implements Consumer, Function, io.reactivex.functions.Predicate {
    /**
     * Selects the cast in apply; it has no effect on test.
     */
    public final int kind;
    /**
     * Invoked exactly once for each accept, apply or test call.
     */
    public final Function1 function;

    public RxDispatcher(int i10, Function1 function1) {
        this.kind = i10;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Every branch ends in the same invocation, and its result is discarded. Kinds 0, 1 and 5
        // skip the requireParameterNotNull call that all other kinds make first, including 2 to 4,
        // which reach it through default.
        switch(this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                Function1 tmp0 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 7:
                Function1 tmp02 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            case 8:
                Function1 tmp03 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            case 9:
                Function1 tmp04 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
            case 10:
                Function1 tmp05 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp05, "$tmp0");
                tmp05.invoke(obj);
                return;
            case 11:
                Function1 tmp06 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp06, "$tmp0");
                tmp06.invoke(obj);
                return;
            case 12:
                Function1 tmp07 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp07, "$tmp0");
                tmp07.invoke(obj);
                return;
            case 13:
                Function1 tmp08 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp08, "$tmp0");
                tmp08.invoke(obj);
                return;
            case 14:
                Function1 tmp09 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp09, "$tmp0");
                tmp09.invoke(obj);
                return;
            case 15:
                Function1 tmp010 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp010, "$tmp0");
                tmp010.invoke(obj);
                return;
            case 16:
                Function1 tmp011 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp011, "$tmp0");
                tmp011.invoke(obj);
                return;
            case 17:
                Function1 tmp012 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp012, "$tmp0");
                tmp012.invoke(obj);
                return;
            case 18:
                Function1 tmp013 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp013, "$tmp0");
                tmp013.invoke(obj);
                return;
            case 19:
                Function1 tmp014 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp014, "$tmp0");
                tmp014.invoke(obj);
                return;
            case 20:
                Function1 tmp015 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp015, "$tmp0");
                tmp015.invoke(obj);
                return;
            case 21:
                Function1 tmp016 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp016, "$tmp0");
                tmp016.invoke(obj);
                return;
            case 22:
                Function1 tmp017 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp017, "$tmp0");
                tmp017.invoke(obj);
                return;
            case 23:
                Function1 tmp018 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp018, "$tmp0");
                tmp018.invoke(obj);
                return;
            case 24:
                Function1 tmp019 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp019, "$tmp0");
                tmp019.invoke(obj);
                return;
            case 25:
                Function1 tmp020 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp020, "$tmp0");
                tmp020.invoke(obj);
                return;
            case 26:
                Function1 tmp021 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp021, "$tmp0");
                tmp021.invoke(obj);
                return;
            case 27:
                Function1 tmp022 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp022, "$tmp0");
                tmp022.invoke(obj);
                return;
            case 28:
                Function1 tmp023 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp023, "$tmp0");
                tmp023.invoke(obj);
                return;
            default:
                Function1 tmp024 = this.function;
                ModelMappersKt.requireParameterNotNull(tmp024, "$tmp0");
                tmp024.invoke(obj);
                return;
        }
    }

    /**
     * Casts are checked at run time, so a function returning the wrong type throws
     * ClassCastException on the first item, while a null result passes every cast.
     */
    @Override
    public Object apply(Object obj) {
        // Kinds 0, 10, 12, 14, 17 and 26 give SingleSource; 1 and 2 give CompletableSource; 3 and
        // 5 to 9 give List; 11, 13, 15, 18 and 20 give Boolean; 16, 19, 21, 22, 25 and 27 give
        // Message2; 4 gives ReminderBookList, 23 PointWallList, 24 ChapterTaskRunnable and 28
        // DialogRecommend.
        switch(this.kind) {
            case 0:
                // The SingleSource and CompletableSource kinds fit flatMap and flatMapCompletable,
                // where RxJava subscribes to the source the function returns.
                return (SingleSource) this.function.invoke(obj);
            case 1:
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 2:
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 3:
                return (List) this.function.invoke(obj);
            case 4:
                // Kind 4 is the only branch from 3 to 9 that does not yield a List.
                return (ReminderBookList)((Function1)this.function).invoke(obj);
            case 5:
                return (List)((Function1)this.function).invoke(obj);
            case 6:
                return (List)((Function1)this.function).invoke(obj);
            case 7:
                return (List)((Function1)this.function).invoke(obj);
            case 8:
                return (List)((Function1)this.function).invoke(obj);
            case 9:
                return (List)((Function1)this.function).invoke(obj);
            case 10:
                return (SingleSource)((Function1)this.function).invoke(obj);
            case 11:
                // The Boolean kinds let apply map each item to a flag, separately from test, which
                // does not depend on kind.
                return (Boolean)((Function1)this.function).invoke(obj);
            case 12:
                return (SingleSource)((Function1)this.function).invoke(obj);
            case 13:
                return (Boolean)((Function1)this.function).invoke(obj);
            case 14:
                return (SingleSource)((Function1)this.function).invoke(obj);
            case 15:
                return (Boolean)((Function1)this.function).invoke(obj);
            case 16:
                return (Message2)((Function1)this.function).invoke(obj);
            case 17:
                return (SingleSource)((Function1)this.function).invoke(obj);
            case 18:
                return (Boolean)((Function1)this.function).invoke(obj);
            case 19:
                return (Message2)((Function1)this.function).invoke(obj);
            case 20:
                return (Boolean)((Function1)this.function).invoke(obj);
            case 21:
                return (Message2)((Function1)this.function).invoke(obj);
            case 22:
                return (Message2)((Function1)this.function).invoke(obj);
            case 23:
                return (PointWallList)((Function1)this.function).invoke(obj);
            case 24:
                return (ChapterTaskRunnable)((Function1)this.function).invoke(obj);
            case 25:
                return (Message2)((Function1)this.function).invoke(obj);
            case 26:
                return (SingleSource)((Function1)this.function).invoke(obj);
            case 27:
                return (Message2)((Function1)this.function).invoke(obj);
            case 28:
                return (DialogRecommend)((Function1)this.function).invoke(obj);
            default:
                // Kinds above 28 or below 0 land here, so a mistyped kind shows up as a
                // ClassCastException to ActOperationResult rather than as a missing case.
                return (ActOperationResult)((Function1)this.function).invoke(obj);
        }
    }

    /**
     * The result is cast to Boolean and unboxed, so a function returning null throws
     * NullPointerException and one returning a non-Boolean throws ClassCastException. A function
     * that maps item 3 to Boolean.TRUE keeps item 3 in a filter.
     */
    @Override
    public final boolean test(Object obj) {
        return ((Boolean) function.invoke(obj)).booleanValue();
    }
}
