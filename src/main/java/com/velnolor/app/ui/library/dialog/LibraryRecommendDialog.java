/*
 * Shows a Recommend as a centred dialog fragment on a transparent background, with a horizontal,
 * snapping Epoxy list fed by a lazily built controller. The Recommend is kept both in a field and
 * in the fragment arguments, so onCreate can restore it when the system rebuilds the fragment
 * through the no-argument constructor. The view model, analytics view model, visibility tracker
 * and controller are each created on first access. onViewCreated wires up the list, reports the
 * popup impression and subscribes to two view model subjects. Those subscriptions go into one
 * CompositeDisposable, which is disposed when the view is destroyed.
 */
package com.velnolor.app.ui.library.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyVisibilityTracker;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener;
import com.velnolor.app.ui.library.Function1Consumer;
import com.velnolor.app.ui.library.RecommendDialogViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.framework.common.ui.reader_group.extra.SpacingItemDecoration;

import databinding.DialogUserActionType6Binding;

import group.deny.app.analytics.SensorsAnalytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.layout.GravitySnapHelper;

import app.model.BookDetailViewPagerInfo;
import app.model.Recommend;

public final class LibraryRecommendDialog extends DialogFragment {
    /**
     * Set in onCreateView and dereferenced in onViewCreated, so it is only usable once the view
     * exists.
     */
    public DialogUserActionType6Binding binding;
    public BookDetailViewPagerInfo bookshelfAdapter;
    /**
     * Once disposed, a CompositeDisposable immediately disposes anything added to it later, so
     * subscriptions added after onDestroyView do not stay active.
     */
    public final CompositeDisposable disposables;
    private final Lazy viewModel;

    /** The dialog's view model (built on first use), as the book detail's click handler calls it. */
    public final RecommendDialogViewModel getViewModel() {
        return (RecommendDialogViewModel) viewModel.getValue();
    }
    public final Lazy analyticsViewModel;
    public final Lazy visibilityTracker;
    public final Lazy controller;
    /**
     * Null when the no-argument constructor is used, until onCreate reads it from the arguments.
     * onViewCreated reads its id, so it must be non-null by then.
     */
    public Recommend recommend;

    /** The system recreates the dialog with this one; onCreate takes its recommend back from the arguments. */
    public LibraryRecommendDialog() {
        this(null);
    }

    /**
     * Stores the recommend under the "recommend" key, which onCreate reads back. The lazy
     * initializers receive this fragment but build nothing until first use.
     */
    public LibraryRecommendDialog(Recommend recommend) {
        super();
        this.recommend = recommend;
        Bundle arguments = new Bundle();
        arguments.putSerializable("recommend", recommend);
        setArguments(arguments);
        this.disposables = new CompositeDisposable();
        this.viewModel = LazyKt.lazy(new RecommendViewModelInitializer(this));
        this.analyticsViewModel = LazyKt.lazy(new SensorsAnalyticsViewModelInitializer(this));
        this.visibilityTracker = LazyKt.lazy(VisibilityTrackerFactory.INSTANCE);
        this.controller = LazyKt.lazy(new RecommendControllerInitializer(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field from the arguments, so after recreation it holds the value saved
        // there rather than null.
        this.recommend = (Recommend) requireArguments().getSerializable("recommend");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding is kept for onViewCreated.
        DialogUserActionType6Binding inflate = DialogUserActionType6Binding.bind(inflater.inflate(R.layout.dialog_user_action_type6, container, false));
        this.binding = inflate;
        return inflate.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Ends both view model subscriptions so their handlers stop running once the view is gone.
        this.disposables.dispose();
    }

    @Override
    public final void onStart() {
        Window window;
        Window window2;
        Window window3;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window3 = dialog.getWindow()) != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Each of the three steps
            // checks the dialog and its window for null separately.
            window3.setLayout(-1, -2);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window2 = dialog2.getWindow()) != null) {
            // Colour 0 is fully transparent, so only the layout's own background shows.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null && (window = dialog3.getWindow()) != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Lazy lazy = this.visibilityTracker;
        ((EpoxyVisibilityTracker) lazy.getValue()).setPartialImpressionThresholdPercentage(75);
        EpoxyVisibilityTracker epoxyVisibilityTracker = (EpoxyVisibilityTracker) lazy.getValue();
        EpoxyRecyclerView epoxyRecyclerView = this.binding.rvRecommendBookList;
        epoxyVisibilityTracker.attach(epoxyRecyclerView);
        EpoxyRecyclerView epoxyRecyclerView2 = this.binding.rvRecommendBookList;
        epoxyRecyclerView2.getContext();
        // Orientation 0 is horizontal, and false means the order is not reversed.
        epoxyRecyclerView2.setLayoutManager(new LinearLayoutManager(epoxyRecyclerView2.getContext(), 0, false));
        Lazy lazy2 = this.controller;
        epoxyRecyclerView2.setAdapter(((RecommendDialogController) lazy2.getValue()).getAdapter());
        DialogUserActionType6Binding dialogUserActionType6Binding3 = this.binding;
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(11);
        dialogUserActionType6Binding3.rvRecommendBookList.addItemDecoration(itemDecoration);
        GravitySnapHelper snapHelper = new GravitySnapHelper(true, 4);
        snapHelper.attachToRecyclerView(this.binding.rvRecommendBookList);
        ((RecommendDialogController) lazy2.getValue()).setData(this.recommend);
        // The id is sent as text; for example, id 42 becomes "42".
        String idx = String.valueOf(this.recommend.id);
        SensorsAnalytics.trackPopupShow(idx, "1", "init_bookshelf", "", "");
        this.binding.actionButton.setOnClickListener(new ItemClickListener(this, 5));
        // Subscribe to view model updates; the subscriptions are disposed in onDestroyView.
        RecommendDialogViewModel value = (RecommendDialogViewModel) this.viewModel.getValue();
        // hide() exposes the subject only as an Observable, and observeOn delivers its items on
        // the main thread so the handler can update views.
        Observable bookIds = value.addedSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Books just added to the library show as added in the list.
        BookIdsSubscriber function = new BookIdsSubscriber(this);
        Function1Consumer function2 = new Function1Consumer(4, function);
        io.reactivex.functions.Consumer consumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action action = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The handling happens in doOnNext. The error and completion hooks are empty, and
        // subscribe() is called with no consumers.
        Disposable disposable = bookIds.doOnNext(function2).doOnError(consumer).doOnComplete(action).subscribe();
        CompositeDisposable compositeDisposable = this.disposables;
        compositeDisposable.add(disposable);
        // Uses the same pattern for the view model's error subject, whose items go to
        // LibraryFullHandler on the main thread.
        Observable libraryFull = ((RecommendDialogViewModel) this.viewModel.getValue()).errorSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        LibraryFullHandler function3 = new LibraryFullHandler(this);
        Function1Consumer function22 = new Function1Consumer(5, function3);
        compositeDisposable.add(libraryFull.doOnNext(function22).doOnError(consumer).doOnComplete(action).subscribe());
        // Reports the view creation to the fragment tracker after everything else is wired up.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /** The case flag Function1Consumer reads for this dialog's consumers (no effect on the value). */
    public static final int DEFAULT_FLAG = 0;
}
