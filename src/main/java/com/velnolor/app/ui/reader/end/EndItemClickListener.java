/*
 * Routes clicks from the end page's Epoxy list to the hosting EndFragment, its controller and its
 * EndViewModel, picked by an integer action code. Picking a recommended book updates the
 * controller and calls the analytics show timer. Gift and vote dialogs sit behind a login check.
 * Share, follow and coupon actions start RxJava requests whose disposables go into the view
 * model's CompositeDisposable, so they stop when the view model is cleared. Codes other than 1 and
 * 18 to 22 do nothing.
 */
package com.velnolor.app.ui.reader.end;

import android.content.Context;

import com.velnolor.app.LoginGuard;
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel;
import com.velnolor.app.ui.home.ItemSensorData;
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener;
import com.velnolor.app.ui.login.email.EmailPageConfig;
import com.velnolor.app.ui.reader.ReaderActivity;
import com.elritix.data.BookDataRepository;

import group.deny.app.analytics.SensorsAnalytics;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.model.BookInfo;
import app.model.CouponData;
import app.model.CouponPrize;
import app.model.LastPageBookInfo;


import resource.Resource;

import app.work.support.WorkerUtils;

public final class EndItemClickListener implements EpoxyOnItemClickListener {

    public final EndFragment fragment;

    public EndItemClickListener(EndFragment endFragment) {
        this.fragment = endFragment;
    }

    @Override
    public final void onClick(int action, Object obj, String str, ItemSensorData trackInfo) {
        int follow = 0;
        EndFragment endFragment = this.fragment;
        if (action == 1) {
            int placeholderId = EndFragment.placeholderId;
            List<BookInfo> recommend = endFragment.getController().getRecommend();
            if (recommend != null) {
                // str holds the clicked position as a decimal string, and null means position 0;
                // it must be a valid index into recommend, or the get calls below throw.
                int parseInt = str != null ? Integer.parseInt(str) : 0;
                List<BookInfo> list = recommend;
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                int index = 0;
                // Marks only the book at parseInt as selected and clears every other; with three
                // books and str "1" the flags become false, true, false.
                for (Object obj2 : list) {
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BookInfo bookInfo = (BookInfo) obj2;
                    bookInfo.selected = index == parseInt;
                    arrayList.add(Unit.INSTANCE);
                    index++;
                }
                // The same list instance, now with changed selected flags, is handed back to the
                // controller, and then the picked book becomes the end-page book.
                endFragment.getController().setRecommend(recommend);
                endFragment.getController().setEndPageBook(recommend.get(parseInt));
                // The click position is passed as both position arguments of ItemSensorData, with
                // reader_end as the source.
                endFragment.getAnalyticsViewModel().startOrCancelBookShowTimer(true, "reader_end", new ItemSensorData(String.valueOf(recommend.get(parseInt).id), parseInt, parseInt, null, "10001", null, null, null, null, 1000));
            }
        } else if (action == 18) {
            // Gift and vote (below) both run their dialog action through LoginGuard.requireLogin
            // with source reader_end.
            LoginGuard.requireLogin(endFragment, null, "reader_end", new ShowGiftDialogAction(endFragment), 1);
        } else if (action == 19) {
            LoginGuard.requireLogin(endFragment, null, "reader_end", new ShowVoteDialogAction(endFragment), 1);
        } else if (action != 20) {
            if (action == 21) {
                // Following needs a LastPageBookInfo payload, and any other object is ignored.
                if (obj instanceof LastPageBookInfo) {
                    LastPageBookInfo lastPageBookInfo = (LastPageBookInfo) obj;
                    // Toggle: anything other than 1 becomes followed.
                    if (lastPageBookInfo.followStatus != 1) {
                        follow = 1;
                    }
                    int placeholderId = EndFragment.placeholderId;
                    EndViewModel viewModel = endFragment.getViewModel();
                    // followStatus 1 sends 0 and any other status sends 1; the controller shows
                    // the new state at once, without waiting for the request to answer.
                    io.reactivex.disposables.Disposable disposable = viewModel.userStore.followAuthor(lastPageBookInfo.id, follow).subscribe();
                    viewModel.disposables.add(disposable);
                    endFragment.getController().updateFollow(follow);
                }
            } else if (action == 22 && (obj instanceof CouponData)) {
                CouponData couponData = (CouponData) obj;
                // A claimed coupon opens its link, and an unclaimed one asks for the prize by its
                // id and code.
                if (couponData.claimed) {
                    int readerPlaceholderId = ReaderActivity.placeholderId;
                    Context requireContext = endFragment.requireContext();
                    EmailPageConfig.open(requireContext, couponData.coupon.link, 0, "reader_end", "1", 4);
                } else {
                    int placeholderId = EndFragment.placeholderId;
                    EndViewModel viewModel2 = endFragment.getViewModel();
                    CouponPrize couponPrize = couponData.prize;
                    int prizeId = couponPrize.id;
                    Single prizeSingle = ((BookDataRepository) viewModel2.bookRepository).getDedicatedCouponPrize(prizeId, couponPrize.code);
                    DedicatedCouponPrizeOnNext onPrize = new DedicatedCouponPrizeOnNext(viewModel2);
                    // Types 13 and 14, like 11 and 12 below, take ActionConsumer's direct path, so
                    // the handlers get the prize value or the Throwable unchanged.
                    ActionConsumer prizeConsumer = new ActionConsumer(13, onPrize);
                    Single prizeWithSuccess = prizeSingle.doOnSuccess(prizeConsumer);
                    DedicatedCouponPrizeError onPrizeError = new DedicatedCouponPrizeError(viewModel2);
                    ActionConsumer prizeErrorConsumer = new ActionConsumer(14, onPrizeError);
                    io.reactivex.disposables.Disposable prizeDisposable = prizeWithSuccess.doOnError(prizeErrorConsumer).subscribe();
                    viewModel2.disposables.add(prizeDisposable);
                }
            }
        } else {
            // Action 20: the value from Resource.loading() is emitted on shareSubject before the share
            // request is built, so observers get it ahead of any share result.
            int placeholderId = EndFragment.placeholderId;
            EndViewModel viewModel3 = endFragment.getViewModel();
            Resource loading = Resource.loading();
            viewModel3.shareSubject.onNext(loading);
            Single shareSingle = viewModel3.userStore.getShareInfo(1, viewModel3.bookId);
            ShareInfoOnNext onShare = new ShareInfoOnNext(viewModel3);
            ActionConsumer shareConsumer = new ActionConsumer(11, onShare);
            Single shareWithSuccess = shareSingle.doOnSuccess(shareConsumer);
            ShareInfoError onShareError = new ShareInfoError(viewModel3);
            ActionConsumer shareErrorConsumer = new ActionConsumer(12, onShareError);
            io.reactivex.disposables.Disposable disposable = shareWithSuccess.doOnError(shareErrorConsumer).subscribe();
            viewModel3.disposables.add(disposable);
            // Share tracking and the benefits work are started right away, without waiting for the
            // share result.
            SensorsAnalytics.trackShare("");
            WorkerUtils.enqueueFinishBenefits();
        }
    }
}
