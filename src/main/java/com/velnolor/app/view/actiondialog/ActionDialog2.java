/*
 * Shows a full-width popup pinned to the top of the screen, filled from a
 * UserActionPopActionDetail with a title, a description, a cover image and the action button text,
 * and reports each display to analytics. The binding field is never assigned in this class, so a
 * caller must set it before the dialog is first shown, because onCreate makes it the content view.
 * bind fills those views. setLeftClickListener and setRightClickListener store the callbacks that
 * ActionDialogClickListener runs after it dismisses the dialog. setPage stores the page name that
 * is logged when the action button is clicked.
 */
package com.velnolor.app.view.actiondialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velnolor.app.DialogClickListener;
import com.velnolor.app.R;

import app.databinding.DialogActionBinding;

import group.deny.app.analytics.SensorsAnalytics;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.book.db.ScreenUtils;

import app.userdialog.UserActionPopActionDetail;

import app.util.ModelMappersKt;

public final class ActionDialog2 extends Dialog implements ActionDialogView {
    /**
     * View binding for the dialog layout; onCreate and bind both dereference it, so it must be
     * assigned before either runs.
     */
    public DialogActionBinding binding;
    public String page;
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;
    /**
     * Last detail passed to bind; the click listener reads it for analytics and skips that logging
     * while it is still null.
     */
    public UserActionPopActionDetail detail;

    public ActionDialog2(Context context) {
        super(context);
    }

    @Override
    public final void bind(UserActionPopActionDetail detail) {
        this.detail = detail;
        DialogActionBinding dialogActionBinding = this.binding;
        dialogActionBinding.check.setText(detail.actionName);
        String title = detail.title;
        dialogActionBinding.title.setText(title);
        String desc = detail.desc;
        // After the description is set, the cover is loaded with one color resource as both
        // placeholder and error image, cross-fading when the image arrives.
        dialogActionBinding.desc.setText(desc);
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(detail.image)
                .error(R.color.color_F2F2F2)).placeholder(R.color.color_F2F2F2)).transition(DrawableTransitionOptions.withCrossFade()).into(dialogActionBinding.cover);
        // The numeric id is sent as text together with the literal "2", which the click path in
        // ActionDialogClickListener sends as well.
        String id = String.valueOf(detail.id);
        String eventId = detail.eventId;
        String groupId = detail.groupId;
        SensorsAnalytics.trackPopupShow(id, "2", detail.popPosition, eventId, groupId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogActionBinding dialogActionBinding = this.binding;
        setContentView(dialogActionBinding.rootView);
        // Tapping outside the window cancels the dialog.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // An empty ColorDrawable makes the window background transparent instead of using the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.TOP);
            // Translucent status and navigation flags let the window draw behind the system bars,
            // which is why the frame gets top padding below.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        View view = dialogActionBinding.dialogFrame;
        ModelMappersKt.requireNotNullNamed(view, "dialogFrame");
        // keep the dialog content below the status bar
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        // Only the top padding is replaced; the left, right and bottom padding keep their layout
        // values.
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        // Both buttons share one listener class, told apart by the kind argument.
        dialogActionBinding.cancel.setOnClickListener(new ActionDialogClickListener(this, 0));
        dialogActionBinding.check.setOnClickListener(new ActionDialogClickListener(this, 1));
    }

    @Override
    public final void setPage(String page) {
        // A null page is rejected before it is stored.
        ModelMappersKt.requireParameterNotNull(page, "page");
        this.page = page;
    }

    @Override
    public final void setRightClickListener(DialogClickListener onClickListener) {
        // The field is a View.OnClickListener, so any DialogClickListener passed in must also be
        // one; the action-button path calls it on every click.
        this.rightClickListener = onClickListener;
    }

    @Override
    public final void setLeftClickListener(DialogClickListener onClickListener) {
        this.leftClickListener = onClickListener;
    }
}
