/*
 * Provides the shared core of the popup dialogs: it wraps a content view in a BaseDialog and keeps
 * the bound detail, the cancel and confirm listeners and a page label. A subclass supplies
 * inflateView, which must call createBaseDialog, and initViews, which wires its click handlers.
 * The one-argument constructor runs both in that order. The two-argument constructor defers them
 * to initDialog, so a subclass can set its own fields first. show and dismiss act on the
 * BaseDialog, so they need inflation to have completed.
 */
package com.velnolor.app.view.actiondialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;


import group.deny.app.analytics.SensorsAnalytics;

import java.util.Objects;

import kotlin.Pair;

import app.userdialog.UserActionPopActionDetail;
import androidx.fragment.app.FragmentActivity;

public abstract class ActionDialog implements ActionDialogView {
    /**
     * Created by createBaseDialog during inflateView; it stays null until then.
     */
    public BaseDialog baseDialog;
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;
    public UserActionPopActionDetail data;
    public final Context context;
    /**
     * Used as the "position" value of the confirm-click event. It is empty after construction
     * until setPage changes it.
     */
    public String page;

    public abstract void inflateView();

    public abstract void initViews();

    /**
     * Calls the overridable inflateView and initViews before any subclass field initializer has
     * run. A subclass field they set must therefore have no initializer of its own, or the
     * initializer would overwrite it.
     */
    public ActionDialog(FragmentActivity activity) {
        this.context = activity;
        inflateView();
        initViews();
        this.page = "";
    }

    /**
     * For a subclass whose layout depends on a field it sets itself: nothing is inflated here, and
     * the subclass calls initDialog once that field is set.
     */
    public ActionDialog(FragmentActivity activity, boolean deferViews) {
        // The page stays null here until initDialog sets it to "".
        this.context = activity;
    }

    /** The rest of the one-argument constructor: inflateView, initViews, then page "". */
    public final void initDialog() {
        inflateView();
        initViews();
        this.page = "";
    }

    /**
     * Wraps the given root view in a BaseDialog on this dialog's context and centres its window
     * (gravity 17) with zero offsets.
     */
    public final void createBaseDialog(ViewGroup viewGroup) {
        Context context2 = this.context;
        Objects.toString(context2);
        this.baseDialog = new BaseDialog(context2, viewGroup);
        Window window = this.baseDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 0;
            attributes.y = 0;
            attributes.gravity = 17;
            window.setAttributes(attributes);
        }
        // A tap outside the dialog does not close it; only the dialog's own controls or code can
        // dismiss it.
        this.baseDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void dismiss() {
        this.baseDialog.dismiss();
    }

    /**
     * Does nothing when no confirm listener is set: no event is logged and no listener runs.
     */
    public final void onConfirmClick(View view) {
        View.OnClickListener onClickListener = this.confirmListener;
        if (onClickListener != null) {
            UserActionPopActionDetail userActionPopActionDetail = this.data;
            if (userActionPopActionDetail != null) {
                String position = this.page;
                String eventId = String.valueOf(userActionPopActionDetail.id);
                com.facebook.appevents.AppEventsLogger fbLogger = SensorsAnalytics.mFbLogger;
                // Logs the click before calling the listener, with page as "position" and the
                // detail id as "event_id". For example, page "home" and id 7 give position "home"
                // and event_id "7".
                fbLogger.logEvent("event_dialog_click", androidx.core.os.BundleKt.bundleOf(new Pair<>("position", position), new Pair<>("event_id", eventId)));
            }
            onClickListener.onClick(view);
        }
    }

    @Override
    public final void setPage(String page) {
        this.page = page;
    }

    @Override
    public final void show() {
        this.baseDialog.show();
    }
}
