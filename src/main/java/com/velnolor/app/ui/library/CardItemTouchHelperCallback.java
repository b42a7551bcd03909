/*
 * Lets the user drag shelf cards into a new order, moving the item in the adapter on every step
 * and saving the final order once the card is dropped. onSelectedChanged with the drag state lifts
 * the card and arms dragState. The first onMove then records the start position and disarms it,
 * and later moves only update toPosition. When the drag ends, the card returns to normal size; if
 * the start and end positions differ, the reorder for folderName is written in the background and
 * an analytics event is logged. Positions and state are then reset for the next drag.
 */
package com.velnolor.app.ui.library;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.appevents.AppEventsLogger;
import com.velnolor.app.ui.download.ChapterTaskRunnable;

import group.deny.app.analytics.SensorsAnalytics;
import group.deny.platform_google.AnalyticsTracker;


import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;

public final class CardItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public final BaseQuickAdapter adapter;
    public View draggedView;
    /**
     * Holds the last action state from onSelectedChanged; the first onMove of a drag sees 2 and
     * sets it back to 0, which is how later moves know the start is already stored.
     */
    public int dragState;
    public int fromPosition;
    public final LibraryListener listener;
    /**
     * Folder whose order a drop saves; empty until set, as LibraryItemClickListener does on the
     * folder view's callback when a folder opens.
     */
    public String folderName;
    public int toPosition;

    public CardItemTouchHelperCallback(BaseQuickAdapter baseQuickAdapter, LibraryListener libraryListener) {
        this.adapter = baseQuickAdapter;
        this.listener = libraryListener;
        this.folderName = "";
    }

    /**
     * Flags 15 allow dragging up, down, left and right, as a grid needs; swipe flags are 0, so
     * ItemTouchHelper does not swipe items.
     */
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
    }

    /**
     * Moves the item at once so the grid follows the finger; an adapter of neither known type is
     * left unchanged, but the move is still reported as done. Returning true lets ItemTouchHelper
     * keep tracking the holder at its new position.
     */
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        if (this.adapter instanceof LibrarySelectAdapter) {
            ((LibrarySelectAdapter) this.adapter).moveItem(adapterPosition, adapterPosition2);
        } else if (this.adapter instanceof LibraryFolderBookAdapter) {
            ((LibraryFolderBookAdapter) this.adapter).moveItem(adapterPosition, adapterPosition2);
        }
        int state = this.dragState;
        this.toPosition = adapterPosition2;
        // The first move of a drag records where the item started.
        if (state == 2) {
            this.fromPosition = adapterPosition;
            this.dragState = 0;
            return true;
        }
        this.toPosition = adapterPosition2;
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Example drag from 2 to 5: state 2 arms dragState, onMove(2,3) stores from 2 and to 3, moves
     * to 4 and 5 leave to at 5, and the idle call sees 2 != 5 and saves. Dropping a card back
     * where it started leaves from equal to to, so nothing is saved.
     */
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        this.dragState = actionState;
        // 2 is ItemTouchHelper.ACTION_STATE_DRAG, 0 is ItemTouchHelper.ACTION_STATE_IDLE.
        if (actionState == 2 && viewHolder != null) {
            View view = viewHolder.itemView;
            this.draggedView = view;
            // Lifts the card by scaling both axes to 105% and moving it 10 pixels down, each over
            // 200 ms, with the three animators running together.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.draggedView, View.SCALE_X, 1.0f, 1.05f);
            ofFloat.setDuration(200L);
            ofFloat.start();
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.draggedView, View.SCALE_Y, 1.0f, 1.05f);
            ofFloat2.setDuration(200L);
            ofFloat2.start();
            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.draggedView, View.TRANSLATION_Y, 0.0f, 10.0f);
            ofFloat3.setDuration(200L);
            ofFloat3.start();
        } else if (actionState == 0) {
            // Only a drag that set draggedView gets the drop handling, so an idle call before any
            // drag does nothing; draggedView itself is not cleared.
            View view2 = this.draggedView;
            if (view2 != null) {
                ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(view2, View.SCALE_X, 1.0f, 1.0f);
                ofFloat4.setDuration(200L);
                ofFloat4.start();
                ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(this.draggedView, View.SCALE_Y, 1.0f, 1.0f);
                ofFloat5.setDuration(200L);
                ofFloat5.start();
                ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(this.draggedView, View.TRANSLATION_Y, 0.0f, 0.0f);
                ofFloat6.setDuration(200L);
                ofFloat6.start();
                LibraryListener libraryListener = this.listener;
                if (this.fromPosition != this.toPosition) {
                    String str = this.folderName;
                    int from = this.fromPosition;
                    int to = this.toPosition;
                    // The listener must be a LibraryFragment here; any other LibraryListener fails
                    // with a ClassCastException when a reorder is saved.
                    LibraryFragment libraryFragment = (LibraryFragment) libraryListener;
                    LibraryViewModel viewModel = libraryFragment.getViewModel();
                    // The order is written on Schedulers.io(), and the subscription is
                    // added to the view model's disposables.
                    Disposable disposable = io.reactivex.Completable.fromCallable(new ChapterTaskRunnable(viewModel, str, from, to, 1))
                            .subscribeOn(Schedulers.io()).subscribe();
                    viewModel.disposables.add(disposable);
                    // Both SensorsAnalytics loggers must be initialized before a reorder; if
                    // either is missing, an UninitializedPropertyAccessException is thrown after
                    // the write has been started, and the positions below are not reset.
                    AppEventsLogger fbLogger = SensorsAnalytics.mFbLogger;
                    if (fbLogger != null) {
                        fbLogger.logEvent("lib_drag_sort", null);
                        AnalyticsTracker analytics = SensorsAnalytics.mAnalytics;
                        if (analytics != null) {
                            analytics.firebaseAnalytics.logEvent(null, "lib_drag_sort");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                        throw null;
                    }
                }
                // Resetting both positions to 0 makes them equal, so a later drop without a
                // recorded start does not save.
                this.fromPosition = 0;
                this.toPosition = 0;
                this.dragState = 0;
            }
        }
    }
}
