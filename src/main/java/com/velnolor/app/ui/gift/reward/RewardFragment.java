/*
 * Shows reward items in a four-column grid with a commit button, and links sending a gift to
 * rewarded ads. Items, labels, adapter and view model are created lazily on first use. View setup
 * fills the adapter and routes item clicks, commit clicks and two view-model streams into the
 * fragment's disposables. It also registers this fragment with the ad delegate. When ad extras for
 * "reward_item_list" arrive, the first item is preselected and the button switches to a watch-ad
 * label. A page stored in pendingPage is shown once its ad reports LOADED. Dismissing that ad
 * sends the selected item through the view model.
 */
package com.velnolor.app.ui.gift.reward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnolor.app.BaseBindingFragment;
import com.velnolor.app.R;
import com.velnolor.app.ui.gift.FunctionConsumer;
import com.velnolor.app.ui.gift.RewardListAdapter;
import com.velnolor.app.ui.gift.RewardViewModel;

import config.AdConfig;

import app.databinding.FragmentRewardBinding;

import group.deny.ad.admob.AdDelegateFragment;
import group.deny.ad.admob.AdDelegateLazy;
import group.deny.ad.admob.AdStateListener;
import group.deny.ad.admob.LoadingState;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;

import app.tasks.FolderItemClickListener;

import app.model.RewardItem;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.UiUtils;
import com.jakewharton.rxbinding3.view.RxView;
import androidx.viewbinding.ViewBinding;

public final class RewardFragment extends BaseBindingFragment<FragmentRewardBinding> implements AdStateListener {
    public int loadCount;
    public final Lazy free$delegate;
    public final Lazy mAdapter$delegate;
    public final AdDelegateLazy mAdsFragment$delegate;
    public final Lazy mViewModel$delegate;
    public final Lazy money$delegate;
    /**
     * Ad page waiting to be shown once loaded; blank means nothing is waiting, and it is cleared
     * again right after the ad is shown.
     */
    public String pendingPage;
    public final Lazy rewardItems$delegate;
    /**
     * Index into getRewardItems(). It starts at 1, the second item, and drops to 0 when ad extras
     * arrive.
     */
    public int selectedIndex;
    public final String source;
    public final int type;

    public RewardFragment(int type, String source) {
        this.type = type;
        this.source = source;
        this.mAdapter$delegate = kotlin.LazyKt.lazy(RewardAdapterFactory.INSTANCE);
        this.free$delegate = kotlin.LazyKt.lazy(new RewardFreeLabel(this));
        this.money$delegate = kotlin.LazyKt.lazy(new RewardMoneyLabel(this));
        this.rewardItems$delegate = kotlin.LazyKt.lazy(new RewardItemsProvider(this));
        this.selectedIndex = 1;
        this.mViewModel$delegate = kotlin.LazyKt.lazy(new RewardViewModelProvider(this));
        this.mAdsFragment$delegate = new AdDelegateLazy(RewardAdsPagesProvider.INSTANCE, this);
        this.pendingPage = "";
    }

    /**
     * Static bridge to the lazily built money label; getMoney reads it through here.
     */
    public static final String access$getMoney(RewardFragment fragment) {
        return (String) fragment.money$delegate.getValue();
    }

    /** The "free" label, built on first use (RewardItemsProvider reads it). */
    public final Lazy<String> getFreeLazy() {
        return this.free$delegate;
    }

    public final String getMoney() {
        return access$getMoney(this);
    }

    public final RewardViewModel getViewModel() {
        return (RewardViewModel) this.mViewModel$delegate.getValue();
    }

    public final RewardListAdapter getAdapter() {
        return (RewardListAdapter) this.mAdapter$delegate.getValue();
    }

    public final AdDelegateFragment getAdDelegate() {
        return (AdDelegateFragment) this.mAdsFragment$delegate.getValue();
    }

    public final ArrayList<RewardItem> getRewardItems() {
        return (ArrayList<RewardItem>) this.rewardItems$delegate.getValue();
    }

    @Override
    public final FragmentRewardBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        View inflate = layoutInflater.inflate(R.layout.gift_reward_layout, viewGroup, false);
        FragmentRewardBinding bind = FragmentRewardBinding.bind(inflate);
        return bind;
    }

    @Override
    public final void onAdDisplayed(String page) {
    }

    /**
     * Sends the item that is selected when the ad closes, passing true as the third argument.
     * selectedIndex must still be a valid position in getRewardItems(), or get throws.
     */
    @Override
    public final void onAdDismissed(String page) {
        ((RewardViewModel) this.mViewModel$delegate.getValue()).sendReward(((RewardItem) getRewardItems().get(this.selectedIndex)).id, ((RewardItem) getRewardItems().get(this.selectedIndex)).amount, true);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The adapter is lazy and lives as long as the fragment, not the view, so clearing first
        // keeps a recreated view from showing every item twice.
        getAdapter().getData().clear();
        // The highlight is set before data is added, so the first bind already marks
        // selectedIndex.
        getAdapter().selectedPosition = this.selectedIndex;
        getAdapter().addData(getRewardItems());
        ViewBinding viewBinding = (FragmentRewardBinding) this.binding;
        Objects.requireNonNull(viewBinding);
        RecyclerView recyclerView = ((FragmentRewardBinding) viewBinding).rewardList;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        ViewBinding viewBinding2 = (FragmentRewardBinding) this.binding;
        Objects.requireNonNull(viewBinding2);
        ((FragmentRewardBinding) viewBinding2).rewardList.setAdapter(getAdapter());
        // Item child clicks go to a shared listener class, built with this fragment and the code
        // 24.
        getAdapter().setOnItemChildClickListener(new FolderItemClickListener(this, 24));
        ViewBinding viewBinding3 = (FragmentRewardBinding) this.binding;
        Objects.requireNonNull(viewBinding3);
        AppCompatTextView appCompatTextView = ((FragmentRewardBinding) viewBinding3).dialogRewardCommit;
        Observable clicks = RxView.clicks(appCompatTextView);
        FunctionConsumer commitConsumer = new FunctionConsumer(10, new CommitRewardHandler(this));
        Consumer errorMissing = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        // ON_ERROR_MISSING sends any error on the click stream to RxJava's global error handler
        // instead of swallowing it.
        LambdaObserver observer = new LambdaObserver<>(commitConsumer, errorMissing, emptyAction, emptyConsumer);
        clicks.subscribe(observer);
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        // Each subscription is tracked in the base class's composite, so the fragment's
        // disposables release it.
        disposables.add(observer);
        // hide() keeps the subject from being cast back and fed from here. Delivery moves to the
        // main thread because the handlers touch views.
        Observable rewardResults = ((RewardViewModel) this.mViewModel$delegate.getValue()).rewardResultSubject.hide().observeOn(AndroidSchedulers.mainThread());
        FunctionConsumer rewardResultConsumer = new FunctionConsumer(11, new SendGiftTracker(this));
        // The work runs in doOnNext; the bare subscribe() has no error callback, so a stream error
        // reaches the global handler.
        disposables.add(rewardResults.doOnNext(rewardResultConsumer).subscribe());
        Observable giftPacks = ((RewardViewModel) this.mViewModel$delegate.getValue()).giftPackSubject.hide().observeOn(AndroidSchedulers.mainThread());
        FunctionConsumer giftPackConsumer = new FunctionConsumer(12, new UserInfoLabelUpdater(this));
        disposables.add(giftPacks.doOnNext(giftPackConsumer).subscribe());
        // Registration comes last because ad callbacks read the binding and the adapter, which are
        // only ready at this point.
        getAdDelegate().addCallback(this);
    }

    @Override
    public final void onExtrasReceived(Map map) {
        // Ads are configured for this placement: preselect the first item
        if ((AdConfig) map.get("reward_item_list") != null) {
            this.selectedIndex = 0;
            getAdapter().selectedPosition = 0;
            // A full refresh redraws both the old highlighted row and row 0, since the selection
            // moved from its earlier value.
            getAdapter().notifyDataSetChanged();
            ViewBinding viewBinding = (FragmentRewardBinding) this.binding;
            Objects.requireNonNull(viewBinding);
            String string = requireContext().getString(R.string.send_gift_watch_ad);
            ((FragmentRewardBinding) viewBinding).dialogRewardCommit.setText(string);
            // The label now promises an ad, so the button is enabled only if one is already
            // available.
            updateCommitButton();
        }
    }

    @Override
    public final void onStateChanged(LoadingState loadingState) {
    }

    @Override
    public final void onLoadingStateUpdated(LoadingState loadingState) {
    }

    @Override
    public final void onRewardEarned(String page, int value) {
    }

    @Override
    public final void onAdUnitStateChanged(String page, LoadingState loadingState) {
        // With nothing pending, every state change is ignored here, FAILED included.
        if (kotlin.text.StringsKt.isBlank(this.pendingPage)) {
            return;
        }
        // The ad is shown only for the page that was requested. Clearing pendingPage keeps a later
        // LOADED from showing it twice. The button is greyed and disabled while the ad is up.
        if (loadingState == LoadingState.LOADED && Objects.equals(this.pendingPage, page)) {
            AdDelegateFragment.showAd(getAdDelegate(), this.pendingPage);
            this.pendingPage = "";
            ViewBinding viewBinding = (FragmentRewardBinding) this.binding;
            Objects.requireNonNull(viewBinding);
            ((FragmentRewardBinding) viewBinding).dialogRewardCommit.setEnabled(false);
            ViewBinding viewBinding2 = (FragmentRewardBinding) this.binding;
            Objects.requireNonNull(viewBinding2);
            ((FragmentRewardBinding) viewBinding2).dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg_gray);
            return;
        }
        // A failure for any page shows a toast while a request is pending, and pendingPage keeps
        // its value.
        if (loadingState == LoadingState.FAILED) {
            UiUtils.showToast(requireContext(), getString(R.string.failed_to_load));
        }
    }

    /**
     * Ties the commit button to ad stock for "reward_item_list": coloured and enabled when an ad
     * is available, grey and disabled otherwise.
     */
    public final void updateCommitButton() {
        if (getAdDelegate().hasAvailableAd("reward_item_list")) {
            ViewBinding viewBinding = (FragmentRewardBinding) this.binding;
            Objects.requireNonNull(viewBinding);
            ((FragmentRewardBinding) viewBinding).dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg);
            ViewBinding viewBinding2 = (FragmentRewardBinding) this.binding;
            Objects.requireNonNull(viewBinding2);
            ((FragmentRewardBinding) viewBinding2).dialogRewardCommit.setEnabled(true);
            return;
        }
        ViewBinding viewBinding3 = (FragmentRewardBinding) this.binding;
        Objects.requireNonNull(viewBinding3);
        ((FragmentRewardBinding) viewBinding3).dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg_gray);
        ViewBinding viewBinding4 = (FragmentRewardBinding) this.binding;
        Objects.requireNonNull(viewBinding4);
        ((FragmentRewardBinding) viewBinding4).dialogRewardCommit.setEnabled(false);
    }
}
