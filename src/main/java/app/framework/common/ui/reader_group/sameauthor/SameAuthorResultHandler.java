/*
 * Serves one fragment per instance as both its pull-to-refresh listener and an activity-result
 * callback, casting the held fragment to the class its kind names before each use. onRefresh only
 * forwards to refresh, which restarts that fragment's loading: every branch for kinds 0 to 12
 * reaches the fragment's view model, and some also reset load-more flags, reset paging or show the
 * refresh spinner first. onActivityResult either adds a picked image Uri to the feedback screen's
 * image list or reloads notifications. A fragment of the wrong class for the kind fails with
 * ClassCastException at the cast, and branches that touch the view binding throw if it is null.
 */
package app.framework.common.ui.reader_group.sameauthor;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.velnolor.app.BaseBindingFragment;
import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion;
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.velnolor.app.ui.feedback.submit.ImageItemEntity;
import com.velnolor.app.ui.feedback.submit.SubmitFeedBackFragment;
import com.velnolor.app.ui.feedback.submit.SubmitFeedBackImgAdapter;
import com.velnolor.app.ui.genre.more.GenreMoreFragment;
import com.velnolor.app.ui.genre.more.GenreMoreScrollListener;
import com.velnolor.app.ui.home.channel.ChannelRecommendFragment;
import com.velnolor.app.ui.home.channel.ChannelRecommendViewModel;
import com.velnolor.app.ui.home.discount.DiscountFragment;
import com.velnolor.app.ui.home.discount.DiscountLoadMoreListener;
import com.velnolor.app.ui.home.discount.DiscountViewModel;
import com.velnolor.app.ui.home.more.HomeMoreFragment;
import com.velnolor.app.ui.home.more.HomeMoreViewModel;
import com.velnolor.app.ui.home.recommend.SubRecommendFragment;
import com.velnolor.app.ui.home.recommend.SubRecommendViewModel;
import com.velnolor.app.ui.message.NotificationFragment;
import com.velnolor.app.ui.message.NotificationViewModel;
import com.velnolor.app.ui.payment.log.PaymentLogFragment;
import com.velnolor.app.ui.payment.log.PaymentLogViewModel;
import com.velnolor.app.ui.payment.premium.PremiumListFragment;
import com.velnolor.app.ui.payment.premium.PremiumViewModel;
import com.velnolor.app.ui.ranking.RankingFragment;
import com.velnolor.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import com.velnolor.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogViewModel;
import com.velnolor.app.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import com.velnolor.app.ui.subscribe.chaptersub.ChapterSubscribeViewModel;
import com.velnolor.app.ui.subscribe.record.SubscribeRecordFragment;
import com.velnolor.app.ui.subscribe.record.SubscribeRecordViewModel;
import com.velnolor.app.ui.web.ExternalWebFragment;
import com.elritix.domain.model.RankingSelect;

import app.databinding.FragmentRankingBinding;
import app.databinding.SubRecommendFragmentBinding;
import app.databinding.WebViewBinding;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Shared refresh and activity-result callback for several fragments; {@code kind} selects the fragment.
 */
public final class SameAuthorResultHandler implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    /**
     * Selects the branch in both callbacks. In onActivityResult only 0 is special and every other
     * value means the notification screen. In refresh() the values 0 to 12 each name a fragment class,
     * and any other value means ExternalWebFragment.
     */
    public final int kind;
    /**
     * Held for the handler's lifetime and cast in every branch; it must be an instance of the
     * class that kind selects in whichever callback is used.
     */
    public final Fragment fragment;

    /**
     * Takes the fragment first and the kind second, the reverse of the argument order in
     * Function1Adapter's constructor.
     */
    public SameAuthorResultHandler(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The payload type follows kind: kind 0 expects a Uri, possibly null, and every other kind an
     * ActivityResult; passing the other type throws ClassCastException.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    SubmitFeedBackFragment feedbackFragment = (SubmitFeedBackFragment) this.fragment;
                    Uri uri = (Uri) obj;
                    // Reading the static field initialises the owning class.
                    int placeholderCode = SubmitFeedBackFragment.placeholderCode;
                    Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                    // A null Uri leaves the image list and the count untouched.
                    if (uri != null) {
                        SubmitFeedBackImgAdapter imgAdapter = feedbackFragment.getImgAdapter();
                        // Inserts while the add item is absent or fewer than four entries exist;
                        // otherwise drops the last entry and appends. For example, one image
                        // followed by the add item (count 2) puts the new image at index 1, ahead
                        // of the add item; three images followed by the add item (count 4) fail
                        // both tests, so index 3 is removed and the image appended, leaving four
                        // images.
                        if (!imgAdapter.getData().contains(imgAdapter.getAddItem()) || feedbackFragment.getImgAdapter().getItemCount() < 4) {
                            SubmitFeedBackImgAdapter insertAdapter = feedbackFragment.getImgAdapter();
                            // Count minus one targets the slot just before the current last entry.
                            int itemCount = feedbackFragment.getImgAdapter().getItemCount() - 1;
                            insertAdapter.addData(itemCount, new ImageItemEntity(uri));
                        } else {
                            SubmitFeedBackImgAdapter fullAdapter = feedbackFragment.getImgAdapter();
                            fullAdapter.remove(fullAdapter.getItemCount() - 1);
                            feedbackFragment.getImgAdapter().addData(new ImageItemEntity(uri));
                        }
                        // Runs after either branch, once for each added image.
                        feedbackFragment.updateImgCount();
                        return;
                    }
                    return;
                }
            default:
                {
                    // Reached by every kind other than 0, so the held fragment must then be a
                    // NotificationFragment.
                    NotificationFragment notificationFragment = (NotificationFragment) this.fragment;
                    ActivityResult result = (ActivityResult) obj;
                    int defaultInt = NotificationFragment.defaultInt;
                    Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                    // The result is only null-checked; its code and data are never read, so any
                    // outcome triggers the reload.
                    Intrinsics.checkNotNullParameter(result, "it");
                    NotificationViewModel viewModel = notificationFragment.getViewModel();
                    // Same steps as kind 6 in refresh(); keep the two in step.
                    viewModel.disposables.clear();
                    viewModel.requestNotifications(false);
                    return;
                }
        }
    }

    /** Pull-to-refresh restarts the fragment's loading, as refresh() does. */
    @Override
    public void onRefresh() {
        refresh();
    }

    public void refresh() {
        switch (this.kind) {
            case 0:
                {
                    int defaultIndex = SameAuthorFragment.DEFAULT_INDEX;
                    SameAuthorFragment sameAuthorFragment = (SameAuthorFragment) this.fragment;
                    // Only asks the view model to load again; unlike the click handler's reload,
                    // this branch does not turn the spinner on itself.
                    Intrinsics.checkNotNullParameter(sameAuthorFragment, "this$0");
                    ((SameAuthorViewModel) sameAuthorFragment.viewModel.getValue()).loadOtherBooks();
                    return;
                }
            case 1:
                {
                    int defaultCode = GenreMoreFragment.defaultCode;
                    GenreMoreFragment genreFragment = (GenreMoreFragment) this.fragment;
                    // Sets has-more back to true on the load-more listener before the view model
                    // refresh, so the flag is true again when the refreshed list arrives.
                    Intrinsics.checkNotNullParameter(genreFragment, "this$0");
                    ((GenreMoreScrollListener) genreFragment.loadMoreListenerLazy.getValue()).setHasMoreData(true);
                    genreFragment.getViewModel().refresh();
                    return;
                }
            case 2:
                {
                    ChapterNavigator companion = ChannelRecommendFragment.companion;
                    ChannelRecommendFragment channelFragment = (ChannelRecommendFragment) this.fragment;
                    // Turns the spinner on, re-arms the load-more flag and refreshes the
                    // controller's data, all before the view model refresh; checkNotNull throws if
                    // the binding is null, so this must run while the binding is set.
                    Intrinsics.checkNotNullParameter(channelFragment, "this$0");
                    androidx.viewbinding.ViewBinding binding = channelFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((SubRecommendFragmentBinding) binding).refreshLayout.setRefreshing(true);
                    channelFragment.requireLoadMoreListener().setHasMoreData(true);
                    channelFragment.getController().refreshData();
                    ((ChannelRecommendViewModel) channelFragment.viewModelLazy.getValue()).refresh();
                    return;
                }
            case 3:
                {
                    CommentDialogCompanion companion = DiscountFragment.companion;
                    DiscountFragment discountFragment = (DiscountFragment) this.fragment;
                    // Re-arms load-more, resets the controller's load-more state and sets the view
                    // model's page to 0, all before refresh() is called on the view model.
                    Intrinsics.checkNotNullParameter(discountFragment, "this$0");
                    ((DiscountLoadMoreListener) discountFragment.loadMoreListenerLazy.getValue()).setHasMoreData(true);
                    discountFragment.getController().resetLoadMoreState();
                    DiscountViewModel value = (DiscountViewModel) discountFragment.discountViewModel.getValue();
                    value.page = 0;
                    value.refresh();
                    return;
                }
            case 4:
                {
                    ChapterNavigator listConfig = HomeMoreFragment.listConfig;
                    HomeMoreFragment homeMoreFragment = (HomeMoreFragment) this.fragment;
                    // Only the view model refresh is needed here; kind 5 does the same for its own
                    // view model.
                    Intrinsics.checkNotNullParameter(homeMoreFragment, "this$0");
                    ((HomeMoreViewModel) homeMoreFragment.viewModel.getValue()).refresh();
                    return;
                }
            case 5:
                {
                    CommentDialogCompanion companion = SubRecommendFragment.companion;
                    SubRecommendFragment subRecommendFragment = (SubRecommendFragment) this.fragment;
                    Intrinsics.checkNotNullParameter(subRecommendFragment, "this$0");
                    ((SubRecommendViewModel) subRecommendFragment.viewModel.getValue()).refresh();
                    return;
                }
            case 6:
                {
                    int defaultInt = NotificationFragment.defaultInt;
                    NotificationFragment notificationFragment = (NotificationFragment) this.fragment;
                    Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                    // Clearing the composite disposes everything it currently holds before the new
                    // notification request is made.
                    NotificationViewModel viewModel = notificationFragment.getViewModel();
                    viewModel.disposables.clear();
                    viewModel.requestNotifications(false);
                    return;
                }
            case 7:
                {
                    int initialPage = PaymentLogFragment.INITIAL_PAGE;
                    PaymentLogFragment paymentLogFragment = (PaymentLogFragment) this.fragment;
                    Intrinsics.checkNotNullParameter(paymentLogFragment, "this$0");
                    PaymentLogViewModel value = (PaymentLogViewModel) paymentLogFragment.getViewModel();
                    // Kinds 7, 8, 10, 11 and 12 share one pattern: call disposables.clear() on the
                    // view model, then make a request with argument 0.
                    value.disposables.clear();
                    value.requestPaymentList(0);
                    return;
                }
            case 8:
                {
                    int firstPage = PremiumListFragment.FIRST_PAGE;
                    PremiumListFragment premiumListFragment = (PremiumListFragment) this.fragment;
                    Intrinsics.checkNotNullParameter(premiumListFragment, "this$0");
                    PremiumViewModel value = (PremiumViewModel) premiumListFragment.viewModel.getValue();
                    value.disposables.clear();
                    value.requestPremiumList(0);
                    return;
                }
            case 9:
                {
                    int noTabId = RankingFragment.NO_TAB_ID;
                    RankingFragment rankingFragment = (RankingFragment) this.fragment;
                    // Shows the spinner, then picks the reload by the tab list: with one or more
                    // tabs only loadRankingList(1) runs, while a null or empty tab list refreshes
                    // the whole view model instead.
                    Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
                    androidx.viewbinding.ViewBinding binding = rankingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentRankingBinding) binding).refreshLayout.setRefreshing(true);
                    Collection<RankingSelect> data = (Collection) rankingFragment.getTabAdapter().getData();
                    if (data != null && !data.isEmpty()) {
                        rankingFragment.loadRankingList(1);
                    } else {
                        rankingFragment.getViewModel().refresh();
                    }
                    return;
                }
            case 10:
                {
                    int defaultFlag = BatchSubscribeLogFragment.DEFAULT_FLAG;
                    BatchSubscribeLogFragment batchLogFragment = (BatchSubscribeLogFragment) this.fragment;
                    Intrinsics.checkNotNullParameter(batchLogFragment, "this$0");
                    BatchSubscribeLogViewModel value = (BatchSubscribeLogViewModel) batchLogFragment.getViewModel();
                    value.disposables.clear();
                    value.loadBatchDetail(0);
                    return;
                }
            case 11:
                {
                    int initialPage = ChapterSubscribeFragment.INITIAL_PAGE;
                    ChapterSubscribeFragment chapterSubscribeFragment = (ChapterSubscribeFragment) this.fragment;
                    Intrinsics.checkNotNullParameter(chapterSubscribeFragment, "this$0");
                    ChapterSubscribeViewModel value = (ChapterSubscribeViewModel) chapterSubscribeFragment.viewModel.getValue();
                    value.disposables.clear();
                    value.requestChapterSubscribeData(0);
                    return;
                }
            case 12:
                {
                    int defaultValue = SubscribeRecordFragment.DEFAULT_VALUE;
                    SubscribeRecordFragment subscribeRecordFragment = (SubscribeRecordFragment) this.fragment;
                    Intrinsics.checkNotNullParameter(subscribeRecordFragment, "this$0");
                    SubscribeRecordViewModel value = (SubscribeRecordViewModel) subscribeRecordFragment.viewModel.getValue();
                    value.disposables.clear();
                    value.requestCostBook(0);
                    return;
                }
            default:
                {
                    // The cast requires an ExternalWebFragment even though the local is typed as
                    // BaseBindingFragment, which is all the binding reads below need.
                    BaseBindingFragment webFragment = (ExternalWebFragment) this.fragment;
                    int requestCode = ExternalWebFragment.requestCode;
                    Intrinsics.checkNotNullParameter(webFragment, "this$0");
                    // Resets the progress bar to 0 and makes it visible (0 is View.VISIBLE) before
                    // reloading the page, then stops the swipe spinner at once rather than waiting
                    // for the load; each step re-reads and null-checks the binding.
                    androidx.viewbinding.ViewBinding binding = webFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((WebViewBinding) binding).webProgress.setProgress(0);
                    androidx.viewbinding.ViewBinding binding2 = webFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((WebViewBinding) binding2).webProgress.setVisibility(0);
                    androidx.viewbinding.ViewBinding binding3 = webFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((WebViewBinding) binding3).webView.reload();
                    androidx.viewbinding.ViewBinding binding4 = webFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((WebViewBinding) binding4).webRefreshLayout.setRefreshing(false);
                    return;
                }
        }
    }
}
