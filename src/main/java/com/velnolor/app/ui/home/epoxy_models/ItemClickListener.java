/*
 * Sends a click to one of many item views, dialogs, fragments or holders, chosen by an integer
 * kind fixed when the listener is built. onClick casts target to the type that kind expects and
 * checks that it is not null. It then either hands a value held by the target to a callback the
 * target owns, or acts directly, for example by dismissing, finishing, navigating or starting
 * background work. In most branches a null callback turns the click into a no-op, but kinds 8, 15
 * and 23 throw instead. When the chosen branch completes without throwing, the click is reported
 * to SensorsDataAutoTrackHelper.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.velnolor.app.ui.download.DownloadActionRunnable;
import com.velnolor.app.ui.home.more.BookMoreListItem;
import com.velnolor.app.ui.library.LibraryRecommendItem;
import com.velnolor.app.ui.library.dialog.LibraryRecommendDialog;
import com.velnolor.app.ui.login.email.EmailLoginCompanion;
import com.velnolor.app.ui.message.NotificationTopItem;
import com.velnolor.app.ui.payment.epoxy_models.PaymentBanner;
import com.velnolor.app.ui.payment.epoxy_models.PaymentChannelItem;
import com.velnolor.app.ui.payment.epoxy_models.PaymentFuelBagSkuItem;
import com.velnolor.app.ui.payment.epoxy_models.PaymentSkuDialogItem;
import com.velnolor.app.ui.payment.epoxy_models.PaymentSkuItem;
import com.velnolor.app.ui.profile.ImageUCopActivity;
import com.velnolor.app.ui.ranking.HomeRankingFragment;
import com.velnolor.app.ui.ranking.epoxy_models.BookRankingItem;
import com.velnolor.app.ui.reader.end.epoxy_model.EndBookRecommendTopItem;
import com.velnolor.app.ui.reader.end.epoxy_model.EndBookStatusItem;
import com.velnolor.app.ui.rewards.dialog.CheckInSuccessDialog;
import com.velnolor.app.ui.rewards.dialog.MissionAdsDialog;
import com.velnolor.app.ui.rewards.epoxy.MissionAdItem;
import com.velnolor.app.ui.rewards.epoxy.MissionDailyItem;
import com.velnolor.app.ui.rewards.epoxy.MissionPointWallItem;
import com.velnolor.app.ui.rewards.epoxy.MissionToActiveCenterItem;
import com.velnolor.app.ui.search.SearchActivity;
import com.velnolor.app.ui.search.SearchBookByNameItem;
import com.velnolor.app.ui.search.hint.SearchHintFragment;
import com.velnolor.app.ui.search.hint.SearchHintViewModel;
import com.velnolor.app.ui.search.result.SearchResultItem;
import com.velnolor.app.ui.wallet.WalletFragment;
import com.velnolor.app.ui.web.MenuItemViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.ModelMappersKt;
import app.vip.dialog.VipRechargeSuccessDialog;

// Shared click listener; kind selects which owner the click is forwarded to.
public final class ItemClickListener implements android.view.View.OnClickListener {
    /**
     * Values 0 to 23 and 25 to 28 have their own cases; every other value, 24 included, goes to
     * the MenuItemViewHolder branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what kind expects, or the cast in onClick throws
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a wrong pairing of kind and target shows up only on the
     * first click.
     */
    public ItemClickListener(Object target, int kind) {
        super();

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RankTitleItem rankTitleItem = (RankTitleItem) this.target;
                int rankTitleDefault = RankTitleItem.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(rankTitleItem, "this$0");
                Function1 function1 = rankTitleItem.getListener();
                if (function1 != null) {
                    // The listener receives the item's rank title; when it is null, only the
                    // tracking call at the end happens.
                    function1.invoke(rankTitleItem.getRankTitle());
                }
                break;
            case 1:
                TitleItem titleItem = (TitleItem) this.target;
                int titleDefault = TitleItem.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(titleItem, "this$0");
                // Example: an action of books/list with the name A B becomes
                // books/list?name=A%20B, and books/list?id=3 becomes books/list?id=3&name=A%20B.
                // An empty action skips the append, and the listener gets the empty string. The
                // false passed to contains turns off ignoreCase.
                String action = titleItem.getRecommend().action;
                if (action.length() > 0) {
                    String separator;
                    if (kotlin.text.StringsKt.contains(action, "?", false)) {
                        separator = "&";
                    } else {
                        separator = "?";
                    }
                    // The name is URL-encoded before it is appended.
                    action = action + separator + "name=" + android.net.Uri.encode(titleItem.getRecommend().name);
                }
                Function1 function12 = titleItem.getListener();
                if (function12 != null) {
                    function12.invoke(action);
                }
                break;
            case 2:
                TopicStreamerItem topicStreamerItem = (TopicStreamerItem) this.target;
                int topicStreamerDefault = TopicStreamerItem.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(topicStreamerItem, "this$0");
                Function2 function2 = topicStreamerItem.getListener();
                if (function2 != null) {
                    // The listener receives the position id first, then the banner.
                    function2.invoke(topicStreamerItem.getPosId(), topicStreamerItem.getRecommendBanner());
                }
                break;
            case 3:
                BookMoreListItem bookMoreListItem = (BookMoreListItem) this.target;
                int bookMoreDefault = BookMoreListItem.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(bookMoreListItem, "this$0");
                Function1 function13 = bookMoreListItem.getListener();
                if (function13 != null) {
                    function13.invoke(bookMoreListItem.getBook());
                }
                break;
            case 4:
                LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) this.target;
                int libraryRecommendState = LibraryRecommendItem.INITIAL_STATE;
                ModelMappersKt.requireParameterNotNull(libraryRecommendItem, "this$0");
                Function2 function22 = libraryRecommendItem.getListener();
                if (function22 != null) {
                    // The listener receives the book first, then the recommendation.
                    function22.invoke(libraryRecommendItem.getBook(), libraryRecommendItem.getRecommend());
                }
                break;
            case 5:
                LibraryRecommendDialog libraryRecommendDialog = (LibraryRecommendDialog) this.target;
                int dialogFlag = LibraryRecommendDialog.DEFAULT_FLAG;
                ModelMappersKt.requireParameterNotNull(libraryRecommendDialog, "this$0");
                // Only dismisses the dialog; no callback is involved.
                libraryRecommendDialog.dismiss();
                break;
            case 6:
                NotificationTopItem notificationTopItem = (NotificationTopItem) this.target;
                int notificationType = NotificationTopItem.DEFAULT_TYPE;
                ModelMappersKt.requireParameterNotNull(notificationTopItem, "this$0");
                Function0 function0 = notificationTopItem.getListener();
                if (function0 != null) {
                    function0.invoke();
                }
                break;
            case 7:
                PaymentBanner paymentBanner = (PaymentBanner) this.target;
                int bannerState = PaymentBanner.DEFAULT_STATE;
                ModelMappersKt.requireParameterNotNull(paymentBanner, "this$0");
                Function0 function02 = paymentBanner.listener;
                if (function02 != null) {
                    function02.invoke();
                }
                break;
            case 8:
                PaymentChannelItem paymentChannelItem = (PaymentChannelItem) this.target;
                ModelMappersKt.requireParameterNotNull(paymentChannelItem, "this$0");
                // Unlike most kinds here, a null onChannelSelected is an error.
                // throwUninitializedProperty is called with the name listener, and the throw null
                // after it raises NullPointerException should that call return. On this path the
                // tracking call at the end is never reached.
                Function1 function14 = paymentChannelItem.onChannelSelected;
                if (function14 != null) {
                    function14.invoke(paymentChannelItem.getPaymentChannel());
                    break;
                } else {
                    ModelMappersKt.throwUninitializedProperty("listener");
                    throw null;
                }
            case 9:
                PaymentFuelBagSkuItem paymentFuelBagSkuItem = (PaymentFuelBagSkuItem) this.target;
                int fuelBagState = PaymentFuelBagSkuItem.DEFAULT_STATE;
                ModelMappersKt.requireParameterNotNull(paymentFuelBagSkuItem, "this$0");
                android.view.View.OnClickListener onClickListener = paymentFuelBagSkuItem.getListener();
                if (onClickListener != null) {
                    // The clicked view itself is handed on, so the item's own handler sees the
                    // same view this listener received.
                    onClickListener.onClick(view);
                }
                break;
            case 10:
                PaymentSkuDialogItem paymentSkuDialogItem = (PaymentSkuDialogItem) this.target;
                int skuDialogState = PaymentSkuDialogItem.DEFAULT_STATE;
                ModelMappersKt.requireParameterNotNull(paymentSkuDialogItem, "this$0");
                Function1 function15 = paymentSkuDialogItem.getListener();
                if (function15 != null) {
                    function15.invoke(paymentSkuDialogItem.product);
                }
                break;
            case 11:
                PaymentSkuItem paymentSkuItem = (PaymentSkuItem) this.target;
                int skuState = PaymentSkuItem.DEFAULT_STATE;
                ModelMappersKt.requireParameterNotNull(paymentSkuItem, "this$0");
                Function1 function16 = paymentSkuItem.getListener();
                if (function16 != null) {
                    function16.invoke(paymentSkuItem.getProduct());
                }
                break;
            case 12:
                ImageUCopActivity imageUCopActivity = (ImageUCopActivity) this.target;
                Bitmap.CompressFormat compressFormat = ImageUCopActivity.DEFAULT_COMPRESS_FORMAT;
                // getClass() serves as the null check in this branch: a null target throws
                // NullPointerException here.
                imageUCopActivity.getClass();
                // Runs the activity's exit transition where the platform supports one, and
                // otherwise simply finishes the activity.
                ActivityCompat.finishAfterTransition(imageUCopActivity);
                break;
            case 13:
                HomeRankingFragment homeRankingFragment = (HomeRankingFragment) this.target;
                int initialPosition = HomeRankingFragment.INITIAL_POSITION;
                ModelMappersKt.requireParameterNotNull(homeRankingFragment, "this$0");
                EmailLoginCompanion searchCompanion = SearchActivity.Companion;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the search screen is opened only from an attached fragment.
                Context requireContext = homeRankingFragment.requireContext();
                ModelMappersKt.requireNotNullNamed(requireContext, "requireContext(...)");
                searchCompanion.start(requireContext);
                break;
            case 14:
                BookRankingItem bookRankingItem = (BookRankingItem) this.target;
                int bookRankingDefault = BookRankingItem.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(bookRankingItem, "this$0");
                Function2 function23 = bookRankingItem.listener;
                if (function23 != null) {
                    // The listener receives the book together with the item's rank field.
                    function23.invoke(bookRankingItem.getBook(), bookRankingItem.rank);
                }
                break;
            case 15:
                EndBookRecommendTopItem endBookRecommendTopItem = (EndBookRecommendTopItem) this.target;
                ModelMappersKt.requireParameterNotNull(endBookRecommendTopItem, "this$0");
                // Same rule as kind 8: a null clickAction throws under the name listener, and the
                // click is not tracked.
                Function0 function03 = endBookRecommendTopItem.clickAction;
                if (function03 != null) {
                    function03.invoke();
                    break;
                } else {
                    ModelMappersKt.throwUninitializedProperty("listener");
                    throw null;
                }
            case 16:
                EndBookStatusItem endBookStatusItem = (EndBookStatusItem) this.target;
                int endBookStatusDefault = EndBookStatusItem.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(endBookStatusItem, "this$0");
                Function0 function04 = endBookStatusItem.getListener();
                if (function04 != null) {
                    function04.invoke();
                }
                break;
            case 17:
                CheckInSuccessDialog checkInSuccessDialog = (CheckInSuccessDialog) this.target;
                int initialIndex = CheckInSuccessDialog.INITIAL_INDEX;
                ModelMappersKt.requireParameterNotNull(checkInSuccessDialog, "this$0");
                // Only a count of exactly zero takes this branch. Any other count, negative
                // included, calls onDismiss instead, and dismiss() is then not called here.
                if (checkInSuccessDialog.getAdRewardCount() == 0) {
                    checkInSuccessDialog.dismiss();
                } else {
                    Function0 function05 = checkInSuccessDialog.getOnDismiss();
                    if (function05 != null) {
                        function05.invoke();
                    }
                }
                break;
            case 18:
                MissionAdsDialog missionAdsDialog = (MissionAdsDialog) this.target;
                int missionAdsDefault = MissionAdsDialog.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(missionAdsDialog, "this$0");
                missionAdsDialog.dismiss();
                break;
            case 19:
                MissionAdItem missionAdItem = (MissionAdItem) this.target;
                int missionAdIndex = MissionAdItem.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(missionAdItem, "this$0");
                // Only ad states 1 and 2 reach adClickedListener; a click in any other state only
                // gets the tracking call at the end.
                if (missionAdItem.getAd().adState == 1 || missionAdItem.getAd().adState == 2) {
                    Function1 function17 = missionAdItem.adClickedListener;
                    if (function17 != null) {
                        function17.invoke(missionAdItem.getAd());
                    }
                }
                break;
            case 20:
                MissionDailyItem missionDailyItem = (MissionDailyItem) this.target;
                int dailyDefault = MissionDailyItem.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(missionDailyItem, "this$0");
                Function1 function18 = missionDailyItem.dailyListener;
                if (function18 != null) {
                    function18.invoke(missionDailyItem.getDaily());
                }
                break;
            case 21:
                MissionPointWallItem missionPointWallItem = (MissionPointWallItem) this.target;
                int pointWallDefault = MissionPointWallItem.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(missionPointWallItem, "this$0");
                Function1 function19 = missionPointWallItem.pointWallListener;
                if (function19 != null) {
                    function19.invoke(missionPointWallItem.getPointWall());
                }
                break;
            case 22:
                MissionToActiveCenterItem missionToActiveCenterItem = (MissionToActiveCenterItem) this.target;
                int activeCenterDefault = MissionToActiveCenterItem.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(missionToActiveCenterItem, "this$0");
                Function0 function06 = missionToActiveCenterItem.getToActiveCenterListener();
                if (function06 != null) {
                    function06.invoke();
                }
                break;
            case 23:
                SearchBookByNameItem searchBookByNameItem = (SearchBookByNameItem) this.target;
                ModelMappersKt.requireParameterNotNull(searchBookByNameItem, "this$0");
                Function1 function110 = searchBookByNameItem.clickListener;
                // The listener is checked before book, so when both are unset the error names
                // listener. If either one is unset, the branch throws and the click is not
                // tracked.
                if (function110 == null) {
                    ModelMappersKt.throwUninitializedProperty("listener");
                    throw null;
                } else if (searchBookByNameItem.book != null) {
                    function110.invoke(searchBookByNameItem.book);
                } else {
                    ModelMappersKt.throwUninitializedProperty("book");
                    throw null;
                }
                break;
            case 25:
                SearchHintFragment searchHintFragment = (SearchHintFragment) this.target;
                int hintPosition = SearchHintFragment.DEFAULT_POSITION;
                ModelMappersKt.requireParameterNotNull(searchHintFragment, "this$0");
                SearchHintViewModel viewModel = searchHintFragment.getViewModel();
                // Throws NullPointerException before any work is scheduled if the fragment returns
                // no view model.
                Objects.requireNonNull(viewModel);
                // The work runs on RxJava's io scheduler, and onClick returns before it finishes.
                // The no-argument subscribe() supplies no error handler, so a failure goes to
                // RxJava's global error handling and not to this class.
                io.reactivex.Completable.fromCallable(new DownloadActionRunnable(viewModel, 4)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                break;
            case 26:
                SearchResultItem searchResultItem = (SearchResultItem) this.target;
                int resultFlag = SearchResultItem.DEFAULT_FLAG;
                ModelMappersKt.requireParameterNotNull(searchResultItem, "this$0");
                Function2 function24 = searchResultItem.getListener();
                if (function24 != null) {
                    // The listener receives the book and the item's position field.
                    function24.invoke(searchResultItem.getBook(), searchResultItem.position);
                }
                break;
            case 27:
                VipRechargeSuccessDialog vipRechargeSuccessDialog = (VipRechargeSuccessDialog) this.target;
                int rechargeState = VipRechargeSuccessDialog.INITIAL_STATE;
                ModelMappersKt.requireParameterNotNull(vipRechargeSuccessDialog, "this$0");
                Function0 function07 = vipRechargeSuccessDialog.showCallback;
                if (function07 != null) {
                    // This branch only runs showCallback; it does not dismiss the dialog itself.
                    function07.invoke();
                }
                break;
            case 28:
                WalletFragment walletFragment = (WalletFragment) this.target;
                int walletTab = WalletFragment.DEFAULT_TAB;
                ModelMappersKt.requireParameterNotNull(walletFragment, "this$0");
                // requireActivity throws when the fragment is detached; otherwise the host
                // activity handles the click as a back press.
                walletFragment.requireActivity().onBackPressed();
                break;
            default:
                // Reached for kind 24 and for any value outside 0 to 28. The callback runs only
                // when the holder's item bundle is set, and it receives that bundle.
                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) this.target;
                int menuItemId = MenuItemViewHolder.DEFAULT_ID;
                ModelMappersKt.requireParameterNotNull(menuItemViewHolder, "this$0");
                Bundle bundle = menuItemViewHolder.item;
                if (bundle != null) {
                    menuItemViewHolder.onClick.invoke(bundle);
                }
                break;
        }
        // Reached after every branch that ends with break; a branch that throws skips it, so only
        // clicks whose handling completed are tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
