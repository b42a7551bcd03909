package app.framework.common.ui.reader_group;


import app.util.ModelMappersKt;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

import reader.state.ChapterCover;
import reader.state.ChapterState;

import resource.Resource;

/**
 * A single adapter serves the apply, accept and test callbacks. The kind chosen at construction
 * decides how apply treats what a.j returns. The same number means different things in each
 * method.
 */
public final class Function1Adapter implements io.reactivex.functions.Function, io.reactivex.functions.Predicate, io.reactivex.functions.Consumer {
    public final Function1 function;
    public final int kind;

    /**
     * kind is not range-checked. Values without their own case fall into the default branch of
     * each method.
     */
    public Function1Adapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Kind 0 is handled by mapResult. Kinds 2 to 13 cast what a.j returns to a fixed type, and a
     * mismatch throws ClassCastException. A null passes every cast.
     */
    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                return BookReaderViewModel$catalogAction$disposable$1.mapResult(function, obj);
            case 16:
            case 17:
            // Kinds 1, 14 to 17 and any unlisted value land here and expect a List. Any other
            // non-null result throws ClassCastException.
            default:
                WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
                return (List) a.j(function, "$tmp0", obj, "p0", obj);
                return (List) function.invoke(obj);
                return (ChapterState) a.j(function, "$tmp0", obj, "p0", obj);
                return (ChapterState) function.invoke(obj);
                return (ChapterState) a.j(function, "$tmp0", obj, "p0", obj);
                return (ChapterState) function.invoke(obj);
                return (Boolean) a.j(function, "$tmp0", obj, "p0", obj);
                return (Boolean) function.invoke(obj);
                return (Resource) a.j(function, "$tmp0", obj, "p0", obj);
                return (Resource) function.invoke(obj);
                return (Single) a.j(function, "$tmp0", obj, "p0", obj);
                return (Single) function.invoke(obj);
                return (Single) a.j(function, "$tmp0", obj, "p0", obj);
                return (Single) function.invoke(obj);
                return (Single) a.j(function, "$tmp0", obj, "p0", obj);
                return (Single) function.invoke(obj);
                return (Completable) a.j(function, "$tmp0", obj, "p0", obj);
                return (Completable) function.invoke(obj);
                return (Single) a.j(function, "$tmp0", obj, "p0", obj);
                return (Single) function.invoke(obj);
                return (ChapterState) a.j(function, "$tmp0", obj, "p0", obj);
                return (ChapterState) function.invoke(obj);
                return (Boolean) a.j(function, "$tmp0", obj, "p0", obj);
                return (Boolean) function.invoke(obj);
                return (ChapterCover) a.j(function, "$tmp0", obj, "p0", obj);
                return (ChapterCover) function.invoke(obj);
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 1:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 2:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 3:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 4:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 5:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 6:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 7:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 8:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 9:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 10:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 11:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 12:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 13:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 14:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 15:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 16:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 17:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 18:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 19:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 20:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 21:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 22:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 23:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 24:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 25:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 26:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 27:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 28:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            default:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
        }
    }

    @Override
    public boolean test(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 1:
                return ((Boolean) a.j(function, "$tmp0", obj, "p0", obj)).booleanValue();
                return ((Boolean) function.invoke(obj)).booleanValue();
                WelvaNoFragment.Companion companion2 = WelvaNoFragment.Companion;
                return ((Boolean) a.j(function, "$tmp0", obj, "p0", obj)).booleanValue();
                return ((Boolean) function.invoke(obj)).booleanValue();
                WelvaNoFragment.Companion companion3 = WelvaNoFragment.Companion;
                return ((Boolean) a.j(function, "$tmp0", obj, "p0", obj)).booleanValue();
                return ((Boolean) function.invoke(obj)).booleanValue();
    }
}
