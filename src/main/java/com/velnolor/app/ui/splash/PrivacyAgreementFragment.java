/*
 * Shows a privacy agreement dialog on the splash screen that can't be dismissed any other way, and
 * reports the user's choice. onCreateDialog builds a dialog that ignores cancel and outside
 * touches. onCreateView inflates the layout and keeps its binding. onViewCreated wires the agree
 * and disagree buttons and the linked description text. Button taps go through
 * PrivacyClickListener, which dismisses the dialog and then passes the choice to the listener
 * field, so that field must be assigned before the user can tap. The remaining overrides send
 * screen and lifecycle events to the Sensors analytics tracking helpers.
 */
package com.velnolor.app.ui.splash;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import group.deny.app.util.LinkCallback;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import databinding.DialogPrivacyAgreementBinding;

import group.deny.app.util.RichTextParser;

import app.book.db.ScreenUtils;

import org.json.JSONObject;
import app.util.UiUtils;

public final class PrivacyAgreementFragment
extends DialogFragment
implements ScreenAutoTracker {
    public static final int DEFAULT_RESULT = 0;
    /**
     * Assigned in onCreateView and dereferenced in onViewCreated, so it is usable only once the
     * view has been created.
     */
    public DialogPrivacyAgreementBinding binding;
    /**
     * Receives the accept or decline choice; while it is null, a button tap only dismisses the
     * dialog.
     */
    public SplashPrivacyHandler listener;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(this.requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        // Together with the key listener that consumes the back key, this leaves the two buttons
        // as the only way to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        PrivacyKeyListener privacyKeyListener = new PrivacyKeyListener();
        dialog.setOnKeyListener(privacyKeyListener);
        return dialog;
    }

    @Override
    public final JSONObject getTrackProperties() {
        // Tags tracking events from this screen with a $title property.
        return UiUtils.trackProperties("$title", "privacy_agreement");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DialogPrivacyAgreementBinding privacyBinding = DialogPrivacyAgreementBinding.bind(this.getLayoutInflater().inflate(R.layout.dialog_privacy_agreement, null, false));
        this.binding = privacyBinding;
        ConstraintLayout root = privacyBinding.rootView;
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is 300 dp converted to pixels; -2 is
                // ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
                window.setLayout((int) ScreenUtils.dpToPx(300), -2);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Index 0 marks the agree button and 1 the disagree button; PrivacyClickListener treats 0
        // as acceptance and anything else as refusal.
        PrivacyClickListener agreeListener = new PrivacyClickListener(this, 0);
        this.binding.agreeButton.setOnClickListener(agreeListener);
        PrivacyClickListener disagreeListener = new PrivacyClickListener(this, 1);
        this.binding.disagreeButton.setOnClickListener(disagreeListener);
        String string2 = this.getString(R.string.splash_privacy_desc);
        RichTextParser linkSpanBuilder = new RichTextParser(string2);
        // Parsing runs before buildSpannable, which turns the parsed markup into spans whose taps
        // go to the LinkCallback.
        linkSpanBuilder.parse();
        linkSpanBuilder.listener = new LinkCallback(this, 2);
        // Without LinkMovementMethod the TextView would not pass taps to clickable spans, so the
        // links in the description would do nothing.
        this.binding.descText.setMovementMethod(LinkMovementMethod.getInstance());
        Context context = this.requireContext();
        SpannableStringBuilder text = linkSpanBuilder.buildSpannable(context, 0);
        this.binding.descText.setText(text);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    public final String getScreenUrl() {
        return "privacy_agreement";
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
}
