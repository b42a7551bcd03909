/*
 * Shows a top-anchored, full-width dialog with an image, a title, an optional description and one
 * action button, all filled from the dialog's action detail. createBinding inflates the layout,
 * initView wires the close and action buttons, and initData loads the image with Glide and sets
 * the text before calling onDataReady. The style set in onCreate and the window placement in
 * onStart decide where the dialog sits on screen. Tapping the button runs handleAction with
 * deeplink, no-op and prize actions and reports a click with source code "2".
 */
package operation.dialog.lib.view.actiondialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import dialogbinding.DialogCloseBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.util.ModelMappersKt;

import com.velnolor.app.view.actiondialog.TypedClickListener;

import operation.dialog.lib.DialogUtils;
import operation.dialog.lib.DrawableRes;
import operation.dialog.lib.LayoutRes;
import operation.dialog.lib.StyleRes;
import operation.dialog.lib.model.DialogDataModel;

import androidx.viewbinding.ViewBinding;

/**
 * 操作对话框类型2。
 *
 */
public final class ActionDialog2 extends AbsDialog<DialogCloseBinding> {

    public static final int requestCode;

    static {
        requestCode = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancelable both by a back press and by a tap outside the window.
        Dialog dialog = new Dialog(requireContext(), StyleRes.DefaultDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final void initData() {
        DialogDataModel dialogDataModel = getActionDetail();
        if (dialogDataModel != null) {
            // Glide shows the placeholder cover while loading and the default cover on failure,
            // and fades in the result.
            RequestBuilder requestBuilder = Glide.with(requireContext()).load(dialogDataModel.getImage()).apply(((RequestOptions) new RequestOptions().placeholder(DrawableRes.place_holder_cover))
                    .error(DrawableRes.default_cover)).transition(DrawableTransitionOptions.withCrossFade());
            ModelMappersKt.requireNotNullValue(this.binding);
            requestBuilder.into(((DialogCloseBinding) this.binding).image);
            ModelMappersKt.requireNotNullValue(this.binding);
            ((DialogCloseBinding) this.binding).title.setText(dialogDataModel.getTitle());
            // Empty content hides the description with GONE so it takes no space; otherwise the
            // text is set and the view is made visible again.
            if (dialogDataModel.getContent().length() == 0) {
                ModelMappersKt.requireNotNullValue(this.binding);
                ((DialogCloseBinding) this.binding).desc.setVisibility(View.GONE);
            } else {
                ModelMappersKt.requireNotNullValue(this.binding);
                ((DialogCloseBinding) this.binding).desc.setText(dialogDataModel.getContent());
                ModelMappersKt.requireNotNullValue(this.binding);
                ((DialogCloseBinding) this.binding).desc.setVisibility(View.VISIBLE);
            }
            ModelMappersKt.requireNotNullValue(this.binding);
            ((DialogCloseBinding) this.binding).btn.setText(dialogDataModel.getButtonText());
        }
        // onDataReady is called even when there is no action detail.
        onDataReady();
    }

    @Override
    public final void initView() {
        ModelMappersKt.requireNotNullValue(this.binding);
        DialogCloseBinding buttonClickBinding = (DialogCloseBinding) this.binding;
        TypedClickListener typedClickListener = new TypedClickListener(this, 4);
        buttonClickBinding.close.setOnClickListener(typedClickListener);
        DialogDataModel dialogDataModel2 = getActionDetail();
        // Without an action detail the action button gets no listener, so taps on it do nothing.
        if (dialogDataModel2 != null) {
            buttonClickBinding.btn.setOnClickListener(v -> {
                handleAction(new DialogType2DeeplinkAction(this, dialogDataModel2),
                        DialogType2NoOpAction.INSTANCE,
                        new DialogType2PrizeAction(dialogDataModel2, this));
                String str2 = (String) dialogDataModel2.getExtraData().get("id");
                if (str2 != null) {
                    int state = DialogUtils.state;
                    // Source code "2" is also used by the RetainPaymentDialog2 branch of
                    // ActionButtonClickListener.
                    DialogUtils.trackEvent(DialogUtils.buildClickParams(str2, "2", dialogDataModel2.getActionType()));
                }
            });
        }
    }

    @Override
    public final DialogCloseBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        ModelMappersKt.requireParameterNotNull(inflater, "inflater");
        // Inflated with attachToRoot false, so the view is not added to container here.
        DialogCloseBinding inflate = DialogCloseBinding.bind(inflater.inflate(LayoutRes.dialog_2, container, false));
        ModelMappersKt.requireNotNullNamed(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // STYLE_NORMAL with the full-screen theme; setStyle takes effect only when called before
        // the dialog is created, as it is here in onCreate.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, StyleRes.Dialog_FullScreen);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 48 is Gravity.TOP, and -1 by -2 is MATCH_PARENT width by WRAP_CONTENT height. A
                // verticalMargin of 0.25 places the window a quarter of the screen height below
                // the top.
                window.setGravity(48);
                window.setLayout(-1, -2);
                WindowManager.LayoutParams attributes = window.getAttributes();
                ModelMappersKt.requireNotNullNamed(attributes, "getAttributes(...)");
                attributes.verticalMargin = 0.25f;
                window.setAttributes(attributes);
            }
        }
    }
}
