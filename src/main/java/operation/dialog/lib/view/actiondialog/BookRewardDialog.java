/*
 * Shows a cancelable dialog anchored to the bottom of the screen, presenting a book's cover, read
 * count, score and name alongside a gem reward and an optional prize-claim button. The book comes
 * from the lazy bookDetail, and the title, button text and extra data come from getActionDetail.
 * initData fills the views and then calls onDataReady. initView wires the close button, and also
 * the main button when a prize id is present. Both methods cast the inherited binding field to
 * DialogBookBinding, which createBinding inflates; onStart then sizes the window.
 */
package operation.dialog.lib.view.actiondialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.velnolor.app.PrizeClickListener;

import com.velnolor.app.view.actiondialog.TypedClickListener;

import dialogbinding.DialogBookBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import operation.dialog.lib.DrawableRes;
import operation.dialog.lib.LayoutRes;
import operation.dialog.lib.StringRes;
import operation.dialog.lib.StyleRes;
import operation.dialog.lib.model.DialogDataBookModel;
import operation.dialog.lib.model.DialogDataModel;

public final class BookRewardDialog extends AbsDialog<DialogBookBinding> {
    public static final int DEFAULT_VALUE = 0;
    /** AbsDialog's bookDetail through a lazy, as initData reads it. */
    public final kotlin.Lazy bookDetail = kotlin.LazyKt.lazy(this::getBookDetail);

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The back key and a touch outside both dismiss this dialog.
        Dialog dialog = new Dialog(requireContext(), StyleRes.DefaultDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final void initData() {
        DialogDataBookModel dialogDataBookModel = (DialogDataBookModel) bookDetail.getValue();
        if (dialogDataBookModel != null) {
            // While loading, the cover shows a placeholder; if the load fails it shows a default
            // cover; the final image fades in.
            RequestBuilder requestBuilder = Glide.with(requireContext()).load(dialogDataBookModel.getBookCover()).apply(((RequestOptions) new RequestOptions().placeholder(DrawableRes.place_holder_cover)).error(DrawableRes.default_cover)).transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(((DialogBookBinding) this.binding).cover);
            ((DialogBookBinding) this.binding).views.setText(getString(StringRes.views, dialogDataBookModel.getReadNum()));
            ((DialogBookBinding) this.binding).score.setText(WelvaNoHelpers.formatString(new Object[]{dialogDataBookModel.getScore()}, 1, "%.1f", "format(...)"));
            ((DialogBookBinding) this.binding).name.setText(dialogDataBookModel.getBookName());
        }
        // The action fields are filled even when the book detail is null, because the two blocks
        // are independent.
        DialogDataModel dialogDataModel = getActionDetail();
        if (dialogDataModel != null) {
            String str = (String) dialogDataModel.getExtraData().get("reward_value");
            // With no reward_value entry, the gem text shows "0" rather than nothing.
            if (str == null) {
                str = "0";
            }
            ((DialogBookBinding) this.binding).gems.setText(getString(StringRes.dialog_gems, str));
            ((DialogBookBinding) this.binding).btn.setText(dialogDataModel.getButtonText());
            ((DialogBookBinding) this.binding).title.setText(dialogDataModel.getTitle());
        }
        // Runs whether or not either model was present, so it also runs when both are null.
        onDataReady();
    }

    @Override
    public final void initView() {
        ((DialogBookBinding) this.binding).close.setOnClickListener(new TypedClickListener(this, 8));
        // With no action detail, only the close button has a listener.
        DialogDataModel dialogDataModel = getActionDetail();
        if (dialogDataModel != null) {
            String str = (String) dialogDataModel.getExtraData().get("prize_id");
            if (str == null) {
                str = "";
            }
            // An empty prize_id counts as missing: "" becomes null, so the button gets no
            // listener, while any non-empty id is passed on to the listener.
            String str2 = str.length() > 0 ? str : null;
            // The button only claims a prize when one is configured.
            if (str2 != null) {
                ((DialogBookBinding) this.binding).btn.setOnClickListener(new PrizeClickListener(this, str2, dialogDataModel));
            }
        }
    }

    @Override
    public final DialogBookBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so inflate returns the layout's own root, which bind then wraps.
        DialogBookBinding bind = DialogBookBinding.bind(layoutInflater.inflate(LayoutRes.dialog_6, viewGroup, false));
        return bind;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, StyleRes.Dialog_FullScreen);
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // The window is only adjusted when both the dialog and its window exist.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // 80 is Gravity.BOTTOM, and -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which gives a
            // full-width strip at the bottom that is as tall as its content.
            window.setGravity(80);
            window.setLayout(-1, -2);
        }
    }
}
