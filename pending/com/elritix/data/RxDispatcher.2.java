package com.elritix.data;

import app.model.BookAndExtension;
import app.model.BookFreeInfo;
import app.model.BookRewardRanking;
import app.model.BookSubscription;
import app.model.Benefits;
import app.model.ChapterDownloadList;
import app.model.CouponData;
import app.model.Download;
import app.model.FinishNotice;
import app.model.LastPageBookInfo;
import model.MappedModel;
import app.model.Message2;
import app.model.NewBookInfo;
import app.model.ReadLog;
import app.model.RecentCollect;
import app.model.RewardTopThree;
import app.model.Score;
import app.model.WelfareSign;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * One object serves all three interfaces. apply, accept and test all invoke the same function, and
 * type only chooses the cast applied to apply's result.
 */
final public class RxDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Predicate, io.reactivex.functions.Consumer {
    public final int type;
    public final Function1 function;

    public RxDispatcher(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final Object apply(Object p02) {
        // Each cast is checked at run time. A result of the wrong class throws ClassCastException,
        // while null passes any cast. The List and Set casts are raw, so element types are never
        // checked.
        switch (this.type) {
            case 0:
                return (Message2) function.invoke(p02);
            case 1:
                return (Message2) function.invoke(p02);
            case 2:
                return (WelfareSign) function.invoke(p02);
            case 3:
                return (Benefits) function.invoke(p02);
            case 4:
                return (FinishNotice) function.invoke(p02);
            case 5:
                return (List) function.invoke(p02);
            case 6:
                return (Set) function.invoke(p02);
            case 7:
                return (MappedModel) function.invoke(p02);
            case 8:
                return (BookSubscription) function.invoke(p02);
            case 9:
                return (Message2) function.invoke(p02);
            case 10:
                return (Message2) function.invoke(p02);
            case 11:
                return (Download) function.invoke(p02);
            case 12:
                return (List) function.invoke(p02);
            case 13:
                return (ReadLog) function.invoke(p02);
            case 14:
                return (ChapterDownloadList) function.invoke(p02);
            case 15:
                return (Message2) function.invoke(p02);
            case 16:
                return (List) function.invoke(p02);
            case 17:
                return (NewBookInfo) function.invoke(p02);
            case 18:
                return (List) function.invoke(p02);
            case 19:
                return (BookFreeInfo) function.invoke(p02);
            case 20:
                return (RewardTopThree) function.invoke(p02);
            case 21:
                return (LastPageBookInfo) function.invoke(p02);
            case 22:
                return (Score) function.invoke(p02);
            case 23:
                return (Message2) function.invoke(p02);
            case 24:
                return (BookAndExtension) function.invoke(p02);
            case 25:
                return (List) function.invoke(p02);
            case 26:
                return (BookRewardRanking) function.invoke(p02);
            case 27:
                return (RecentCollect) function.invoke(p02);
            // Every type not listed, including negative values and values above 27, is cast to
            // CouponData.
            default:
                return (CouponData) function.invoke(p02);
        }
    }

    @Override
    public final void accept(Object p02) {
        // All branches are identical, so type has no effect here. The function's result is
        // discarded.
        switch (this.type) {
            case 0:
                function.invoke(p02);
                break;
            case 1:
                function.invoke(p02);
                break;
            case 2:
                function.invoke(p02);
                break;
            case 3:
                function.invoke(p02);
                break;
            case 4:
                function.invoke(p02);
                break;
            case 5:
                function.invoke(p02);
                break;
            case 6:
                function.invoke(p02);
                break;
            case 7:
                function.invoke(p02);
                break;
            case 8:
                function.invoke(p02);
                break;
            case 9:
                function.invoke(p02);
                break;
            case 10:
                function.invoke(p02);
                break;
            case 11:
                function.invoke(p02);
                break;
            case 12:
                function.invoke(p02);
                break;
            case 13:
                function.invoke(p02);
                break;
            case 14:
                function.invoke(p02);
                break;
            case 15:
                function.invoke(p02);
                break;
            case 16:
                function.invoke(p02);
                break;
            case 17:
                function.invoke(p02);
                break;
            case 18:
                function.invoke(p02);
                break;
            case 19:
                function.invoke(p02);
                break;
            case 20:
                function.invoke(p02);
                break;
            case 21:
                function.invoke(p02);
                break;
            case 22:
                function.invoke(p02);
                break;
            case 23:
                function.invoke(p02);
                break;
            default:
                function.invoke(p02);
                break;
        }
    }

    @Override
    public final boolean test(Object p02) {
        // The function must return a Boolean. A null result throws NullPointerException on
        // unboxing, and any other class throws ClassCastException.
        return ((Boolean) function.invoke(p02)).booleanValue();
    }
}
