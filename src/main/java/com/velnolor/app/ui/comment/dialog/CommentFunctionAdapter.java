/*
 * Adapts a Kotlin Function1 to RxJava's Consumer, Function and Predicate interfaces, so one class
 * serves many call sites, each told apart by id. apply casts the function's result to the type
 * that id's call site expects. accept invokes the function and discards its result. test unboxes a
 * Boolean result. In every branch of all three methods the function is invoked exactly once per
 * call, with the incoming object passed on unchanged.
 */
package com.velnolor.app.ui.comment.dialog;

import app.model.AdsConfig;
import rc.AdRewardResult;

import com.velnolor.app.ui.discover.DiscoverFragment;
import com.velnolor.app.ui.download.ChapterDownloadFragment;
import com.velnolor.app.ui.download.manage.ChapterDownloadManageFragment;
import com.elritix.data.network.model.ChapterDetailNewModel;
import com.elritix.data.network.model.LastPageBookInfoModel;
import com.elritix.data.network.model.PaymentResultModel;

import io.reactivex.Completable;
import group.deny.ad.admob.AdManager;
import ndl.NdlData;
import app.userdialog.UserActionDialogData;
import app.userdialog.UserActionDialogTime;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

/** Rx callback that forwards to a Kotlin function; {@code id} selects which call site it serves. */
public final class CommentFunctionAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    /**
     * Set at construction; apply and accept switch on it, while test gives the same result for
     * every value.
     */
    public final int id;
    /**
     * The wrapped Kotlin lambda; all three interface methods delegate to it.
     */
    public final Function1 function;

    public CommentFunctionAdapter(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        int id = this.id;
        Function1 function = this.function;
        // Example: id 8 returns the result as AdsConfig, and id 10 returns it as a List. Each id
        // without its own case falls to the default branch and is cast to NdlData.
        switch (id) {
            case 0:
                return (LastPageBookInfoModel) function.invoke(obj);
            case 1:
                return (PaymentResultModel) function.invoke(obj);
            case 2:
                return (ChapterDetailNewModel) function.invoke(obj);
            case 3:
                return (UserActionDialogData) function.invoke(obj);
            case 4:
                return (UserActionDialogTime) function.invoke(obj);
            case 5:
                return (Map) function.invoke(obj);
            case 6:
                // Id 6 returns the result uncast, so any type passes through.
                return function.invoke(obj);
            case 8:
                return (AdsConfig) function.invoke(obj);
            case 9:
                return (AdRewardResult) function.invoke(obj);
            case 10:
                return (List) function.invoke(obj);
            case 11:
                {
                    int adManagerState = AdManager.INITIAL_STATE;
                    return (Completable) function.invoke(obj);
                }
            default:
                return (NdlData) function.invoke(obj);
        }
    }

    @Override
    public void accept(Object obj) {
        int id = this.id;
        Function1 function = this.function;
        // Every case runs the same null check followed by invoke; the cases differ only in which
        // static field, if any, they read into a local first.
        switch (id) {
            case 0:
                {
                    // Reading REGEX, an object-typed static field, makes the JVM initialize
                    // CommentFloatFragment if that has not yet happened. Cases 1 and 2 do the
                    // same.
                    Regex regex = CommentFloatFragment.REGEX;
                    // Throws NullPointerException naming "$tmp0" if the function is null; since
                    // the field is final, such a null can only have come from the constructor.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 1:
                {
                    Regex regex = CommentFloatFragment.REGEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 2:
                {
                    Regex regex = CommentFloatFragment.REGEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 3:
                {
                    int discoverId = DiscoverFragment.ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 4:
                {
                    int discoverId = DiscoverFragment.ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 5:
                {
                    int discoverId = DiscoverFragment.ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 6:
                {
                    int discoverId = DiscoverFragment.ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 7:
                {
                    int downloadId = ChapterDownloadFragment.ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 8:
                {
                    int downloadId = ChapterDownloadFragment.ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 9:
                {
                    int downloadId = ChapterDownloadFragment.ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 10:
                {
                    int downloadId = ChapterDownloadFragment.ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 11:
                {
                    int downloadId = ChapterDownloadFragment.ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 12:
                {
                    int downloadId = ChapterDownloadFragment.ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 13:
                {
                    // Cases 13 to 21 and the default read no static field and only check and
                    // invoke.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 14:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 15:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 16:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 17:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 18:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 19:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 20:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 21:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 22:
                {
                    // Reading Companion likewise triggers initialization of
                    // ChapterDownloadManageFragment on first use. Cases 23 to 28 do the same.
                    ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 23:
                {
                    ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 24:
                {
                    ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 25:
                {
                    ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 26:
                {
                    ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 27:
                {
                    ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 28:
                {
                    ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
        }
    }

    @Override
    public boolean test(Object obj) {
        if (this.id != 7) {
            return ((Boolean) this.function.invoke(obj)).booleanValue();
        }
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
