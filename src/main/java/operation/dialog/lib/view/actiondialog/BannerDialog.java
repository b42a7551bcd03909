/*
 * Shows a top-anchored, full-width dialog whose only content is an image loaded from the action
 * detail. createBinding inflates the layout, initData loads the image with Glide, and initView
 * wires the close and image taps. Image taps go to ActionButtonClickListener index 2, which opens
 * the deeplink, reports a click with source code "3" and dismisses the dialog.
 */
package operation.dialog.lib.view.actiondialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import dialogbinding.DialogCloseImageBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.util.ModelMappersKt;

import com.velnolor.app.view.actiondialog.TypedClickListener;

import operation.dialog.lib.DrawableRes;
import operation.dialog.lib.LayoutRes;
import operation.dialog.lib.StyleRes;
import operation.dialog.lib.model.DialogDataModel;

import androidx.viewbinding.ViewBinding;

/**
 * 没有文本，只有一个banner图片，点击后进入deeplink
 *
 */
public final class BannerDialog extends AbsDialog<DialogCloseImageBinding> {

    public static final int requestCode;

    static {
        requestCode = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancelable by a back press and by a tap outside the window.
        Dialog dialog = new Dialog(requireContext(), StyleRes.DefaultDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final void initData() {
        DialogDataModel dialogDataModel = getActionDetail();
        if (dialogDataModel != null) {
            // The same banner placeholder is used while loading and on error, so a failed load
            // still fills the image.
            RequestBuilder requestBuilder = Glide.with(requireContext()).load(dialogDataModel.getImage()).apply(((RequestOptions) new RequestOptions().placeholder(DrawableRes.banner_place_holder))
                    .error(DrawableRes.banner_place_holder)).transition(DrawableTransitionOptions.withCrossFade());
            ModelMappersKt.requireNotNullValue(this.binding);
            requestBuilder.into(((DialogCloseImageBinding) this.binding).image);
        }
    }

    @Override
    public final void initView() {
        ModelMappersKt.requireNotNullValue(this.binding);
        DialogCloseImageBinding buttonClickBinding = (DialogCloseImageBinding) this.binding;
        TypedClickListener typedClickListener = new TypedClickListener(this, 5);
        buttonClickBinding.close.setOnClickListener(typedClickListener);
        DialogDataModel dialogDataModel2 = getActionDetail();
        // Without an action detail the image is not clickable, and initData also leaves it without
        // a loaded picture.
        if (dialogDataModel2 != null) {
            // Index 2 must go with this BannerDialog and a DialogDataModel, to match the casts in
            // ActionButtonClickListener.
            ModelMappersKt.requireNotNullValue(this.binding);
            ((DialogCloseImageBinding) this.binding).image.setOnClickListener(new ActionButtonClickListener(this, dialogDataModel2, 2));
        }
    }

    @Override
    public final DialogCloseImageBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        ModelMappersKt.requireParameterNotNull(inflater, "inflater");
        // Inflated without attaching to container.
        DialogCloseImageBinding inflate = DialogCloseImageBinding.bind(inflater.inflate(LayoutRes.dialog_3, container, false));
        ModelMappersKt.requireNotNullNamed(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, StyleRes.Dialog_FullScreen);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Gravity.TOP with full width and wrap-content height, then a vertical margin of
                // 0.25 of the screen height.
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
