/*
 * Shows an indefinite snackbar on the settings screen when the InAppUpdateLifecycle hook
 * onInstalled fires. The snackbar hangs from the binding's snackbarAnchor view. Its action is a
 * SettingsClickListener with action 7; since 7 has no case of its own there, it falls to that
 * listener's default branch, which calls completeUpdate on the fragment's lifecycle object.
 */
package com.velnolor.app.ui.settings;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.velnolor.app.R;

import app.databinding.InAppUpdateBinding;

import group.deny.common.InAppUpdateLifecycle;

import com.google.android.material.snackbar.Snackbar;

public final class InAppUpdateSnackbar extends InAppUpdateLifecycle {
    public final SettingsFragment fragment;

    public InAppUpdateSnackbar(SettingsFragment settingsFragment, FragmentActivity owner) {
        super(owner);
        this.fragment = settingsFragment;
    }

    // Shows a snackbar whose action installs the update
    @Override // group.deny.common.InAppUpdateLifecycle
    public final void onInstalled() {
        int requestCode = SettingsFragment.REQUEST_CODE;
        SettingsFragment settingsFragment = this.fragment;
        // The fragment's binding must be an InAppUpdateBinding here, or the cast throws
        // ClassCastException before any snackbar is built.
        InAppUpdateBinding inAppUpdateBinding = (InAppUpdateBinding) settingsFragment.binding;
        String string = settingsFragment.getString(R.string.in_app_update_desc);
        Snackbar makeSnackbar = Snackbar.make(inAppUpdateBinding.snackbarAnchor, string, Snackbar.LENGTH_INDEFINITE);
        makeSnackbar.setAction(settingsFragment.getString(R.string.in_app_update_install), new SettingsClickListener(settingsFragment, 7));
        int color = settingsFragment.getResources().getColor(R.color.bg_sign_user_color);
        ((SnackbarContentLayout) ((android.view.ViewGroup) makeSnackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
        makeSnackbar.show();
    }
}
