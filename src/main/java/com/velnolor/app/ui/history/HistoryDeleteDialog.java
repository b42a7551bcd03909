/*
 * A confirmation dialog for deleting history entries. show stores the hint text and shows the
 * dialog under a fixed tag, and createBinding inflates the layout. onViewCreated gives the
 * checkbox row, cancel and delete their DeleteDialogClickListener actions 0, 1 and 2 and fills in
 * the hint, and onResume sizes the window. The delete path reaches the history fragment through
 * fragmentRef, which the caller assigns.
 */
package com.velnolor.app.ui.history;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseBindingDialogFragment;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import app.databinding.DialogLibraryDeleteBinding;

import kotlin.jvm.internal.Intrinsics;

@SensorsDataIgnoreTrackAppViewScreen
public final class HistoryDeleteDialog extends BaseBindingDialogFragment<DialogLibraryDeleteBinding> {
    /**
     * Text for deleteHint. It is empty by default and replaced by show before the view is created.
     */
    public String title;
    /**
     * Null until the caller assigns it. While it is null, the delete control only dismisses the
     * dialog.
     */
    public HistoryFragmentHolder fragmentRef;
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public HistoryDeleteDialog() {
        super();
        this.title =  "";
    }

    @Override
    public final void show(final FragmentManager manager, final String title) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.title = title;
        // The dialog is always shown under this fixed tag. The second argument of show is kept as
        // hint text and is not used as the tag.
        super.show(manager, "history_delete_dialog");
    }

    @Override
    public final void initView() {
    }

    @Override
    public final DialogLibraryDeleteBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final DialogLibraryDeleteBinding bind = DialogLibraryDeleteBinding.bind(layoutInflater
            .inflate(R.layout.dialog_library_delete, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
        return bind;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width is 0.83 of the screen, truncated; for example, 1080 px gives 896. It is set in
        // onResume because the dialog's window exists only once the dialog is showing, and it is
        // reapplied on every resume.
        final int widthPixels = this.requireContext().getResources().getDisplayMetrics().widthPixels;
        final Dialog m = super.getDialog();
        if (m != null) {
            final Window window = m.getWindow();
            if (window != null) {
                window.setLayout((int)(widthPixels * 0.83), -2);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final androidx.viewbinding.ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((DialogLibraryDeleteBinding)binding).checkBoxGroup.setOnClickListener(new DeleteDialogClickListener(this,0));
        final androidx.viewbinding.ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((DialogLibraryDeleteBinding)binding2).cancel.setOnClickListener(new DeleteDialogClickListener(this,1));
        final androidx.viewbinding.ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((DialogLibraryDeleteBinding)binding3).delete.setOnClickListener(new DeleteDialogClickListener(this,2));
        final androidx.viewbinding.ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((DialogLibraryDeleteBinding)binding4).deleteHint.setText((CharSequence)this.title);
    }
}
