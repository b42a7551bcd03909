/*
 * Builds a popup for one of three layouts, chosen by type: 0, 1, or any other value. Construction
 * sets type, then initDialog runs inflateView to create the binding and BaseDialog for that
 * layout. It then runs initViews to attach the click listeners. bind fills the views from a
 * UserActionPopActionDetail, loads its image, stores it as data and records a popup show. The
 * close and action clicks then go through ActionButtonClickListener for type 0 and
 * ActionItemClickListener for type 1. The default layout instead hands an AreaClickCallback and
 * two tap rectangles to its AreaClickView.
 */
package com.velnolor.app.view.actiondialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velnolor.app.DialogClickListener;
import com.velnolor.app.R;

import app.databinding.ActionDialogBinding;
import databinding.DialogUserActionType1Binding;
import databinding.DialogUserActionType2Binding;

import group.deny.app.analytics.SensorsAnalytics;
import group.deny.app.widgets.AreaClickView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.userdialog.UserActionPopActionDetail;

public final class ConfigurableActionDialog extends ActionDialog {
    /**
     * Selects the layout, binding class and listener class in every switch below. Any value other
     * than 0 or 1 takes the default branch everywhere.
     */
    public final int type;

    public ConfigurableActionDialog(FragmentActivity activity, int i) {
        // Java lets no field be set before super(), so the base leaves inflating to this
        // constructor.
        super(activity, true);
        // Set before super(), which inflates the layout for this type
        this.type = i;
        // Must run after type is assigned, because inflateView and initViews both switch on it.
        initDialog();
    }

    @Override // com.velnolor.app.view.actiondialog.ActionDialog
    public final void initViews() {
        switch (this.type) {
            case 0:
                ((DialogUserActionType1Binding) this.mBinding).closeButton.setOnClickListener(new ActionButtonClickListener(this, 0));
                ((DialogUserActionType1Binding) this.mBinding).actionButton.setOnClickListener(new ActionButtonClickListener(this, 1));
                ((DialogUserActionType1Binding) this.mBinding).imageView.setOnClickListener(new ActionButtonClickListener(this, 2));
                return;
            case 1:
                ((DialogUserActionType2Binding) this.mBinding).closeButton.setOnClickListener(new ActionItemClickListener(this, 0));
                ((DialogUserActionType2Binding) this.mBinding).actionButton.setOnClickListener(new ActionItemClickListener(this, 1));
                ((DialogUserActionType2Binding) this.mBinding).imageView.setOnClickListener(new ActionItemClickListener(this, 2));
                return;
            // The default layout gets no listeners here; its taps are handled through the
            // AreaClickView set up in bind.
            default:
                return;
        }
    }

    @Override // com.velnolor.app.view.actiondialog.ActionDialog
    public final void inflateView() {
        switch (this.type) {
            case 0: {
                // The throwaway FrameLayout is passed as parent with attachToRoot false. The
                // CardView root therefore gets layout params generated from a FrameLayout, without
                // being attached to it.
                DialogUserActionType1Binding dialogUserActionType1BindingBind = DialogUserActionType1Binding.bind(LayoutInflater.from(this.context).inflate(R.layout.dialog_user_action_type1, new android.widget.FrameLayout(this.context), false));
                this.mBinding = dialogUserActionType1BindingBind;
                CardView cardView = dialogUserActionType1BindingBind.root;
                createBaseDialog(cardView);
                break;
            }
            case 1: {
                // With a null parent, the root's own layout attributes are not turned into layout
                // params.
                DialogUserActionType2Binding dialogUserActionType2BindingBind = DialogUserActionType2Binding.bind(LayoutInflater.from(this.context).inflate(R.layout.dialog_user_action_type2, null, false));
                this.mBinding = dialogUserActionType2BindingBind;
                ConstraintLayout constraintLayout = dialogUserActionType2BindingBind.root;
                createBaseDialog(constraintLayout);
                break;
            }
            default: {
                // Any type other than 0 or 1 uses the type-3 layout through ActionDialogBinding.
                ActionDialogBinding actionDialogBindingBind = ActionDialogBinding.bind(LayoutInflater.from(this.context).inflate(R.layout.dialog_user_action_type3, null, false));
                this.mBinding = actionDialogBindingBind;
                ConstraintLayout constraintLayout2 = actionDialogBindingBind.root;
                createBaseDialog(constraintLayout2);
                break;
            }
        }
    }

    @Override // com.velnolor.app.view.actiondialog.ActionDialogView
    public final void bind(UserActionPopActionDetail userActionPopActionDetail) {
        switch (this.type) {
            case 0: {
                // The detail is stored before anything else, so the click listeners and
                // onConfirmClick can read it once bind returns.
                this.data = userActionPopActionDetail;
                ((DialogUserActionType1Binding) this.mBinding).titleText.setText(userActionPopActionDetail.title);
                ((DialogUserActionType1Binding) this.mBinding).descText.setText(userActionPopActionDetail.desc);
                ((DialogUserActionType1Binding) this.mBinding).actionButton.setText(userActionPopActionDetail.actionName);
                // The main image request is loaded with the binding root's context, while the
                // thumbnail below uses the dialog's context.
                RequestBuilder imageRequest = Glide.with(((DialogUserActionType1Binding) this.mBinding).root.getContext()).load(userActionPopActionDetail.image);
                Context context = this.context;
                RequestManager requestManager = Glide.with(context);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.banner_placeholder);
                RequestBuilder placeholderRequest = requestManager.as(Drawable.class).load(drawable);
                DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
                // The placeholder drawable is loaded as a thumbnail request with disk caching for
                // all data. It shows until the main image arrives.
                BaseRequestOptions combinedRequest = imageRequest.thumbnail(placeholderRequest.apply((RequestOptions) new RequestOptions()
                        .diskCacheStrategy(diskCacheStrategy)));
                // Centre-crops the image, shows the same placeholder while loading, and
                // cross-fades into the final image.
                RequestBuilder request = ((RequestBuilder) ((RequestBuilder) combinedRequest.centerCrop()).placeholder(R.drawable.banner_placeholder))
                        .transition(DrawableTransitionOptions.withCrossFade());
                request.into(((DialogUserActionType1Binding) this.mBinding).imageView);
                // Each bind call records one popup show with the type argument "2", the same
                // argument the click listeners use.
                SensorsAnalytics.trackPopupShow(String.valueOf(userActionPopActionDetail.id), "2", userActionPopActionDetail.popPosition, userActionPopActionDetail.eventId, userActionPopActionDetail.groupId);
                return;
            }
            case 1: {
                this.data = userActionPopActionDetail;
                ((DialogUserActionType2Binding) this.mBinding).actionButton.setText(userActionPopActionDetail.actionName);
                ((DialogUserActionType2Binding) this.mBinding).titleText.setText(userActionPopActionDetail.title);
                ((DialogUserActionType2Binding) this.mBinding).descText.setText(userActionPopActionDetail.desc);
                // Type 1 shows a grey placeholder both while loading and on error, and does not
                // crop here.
                RequestBuilder request = ((RequestBuilder) ((RequestBuilder) Glide.with(((DialogUserActionType2Binding) this.mBinding).root.getContext())
                        .load(userActionPopActionDetail.image).error(R.drawable.placeholder_gray)).placeholder(R.drawable.placeholder_gray)).transition(DrawableTransitionOptions.withCrossFade());
                request.into(((DialogUserActionType2Binding) this.mBinding).imageView);
                SensorsAnalytics.trackPopupShow(String.valueOf(userActionPopActionDetail.id), "2", userActionPopActionDetail.popPosition, userActionPopActionDetail.eventId, userActionPopActionDetail.groupId);
                return;
            }
            default: {
                this.data = userActionPopActionDetail;
                ActionDialogBinding actionDialogBinding = (ActionDialogBinding) this.mBinding;
                AreaClickView areaClickView = actionDialogBinding.areaClickView;
                AreaClickCallback areaClickCallback = new AreaClickCallback(this, userActionPopActionDetail);
                // Both arrays need at least four entries, read as left, top, right and bottom. A
                // shorter array throws ArrayIndexOutOfBoundsException, and a null one throws
                // NullPointerException.
                float[] fArr = userActionPopActionDetail.cancelRectF;
                float[] fArr2 = userActionPopActionDetail.confirmRectF;
                // The view gets a callback that carries this dialog and the detail, along with the
                // cancel and confirm tap rectangles.
                areaClickView.actionDialog = areaClickCallback;
                areaClickView.mCancelArea = new RectF(fArr[0], fArr[1], fArr[2], fArr[3]);
                areaClickView.mConfirmArea = new RectF(fArr2[0], fArr2[1], fArr2[2], fArr2[3]);
                // The image is drawn into the AreaClickView itself. On error it shows the
                // placeholder colour, and no placeholder is set while loading.
                RequestBuilder request = ((RequestBuilder) Glide.with(((ActionDialogBinding) this.mBinding).root.getContext())
                        .load(userActionPopActionDetail.image).error(R.color.placeholder_color)).transition(DrawableTransitionOptions.withCrossFade());
                request.into(((ActionDialogBinding) this.mBinding).areaClickView);
                SensorsAnalytics.trackPopupShow(String.valueOf(userActionPopActionDetail.id), "2", userActionPopActionDetail.popPosition, userActionPopActionDetail.eventId, userActionPopActionDetail.groupId);
                return;
            }
        }
    }

    /**
     * Assigned inside inflateView during construction. It has no initializer, so it keeps that
     * value. Each method casts it to the binding class that matches type.
     */
    public androidx.viewbinding.ViewBinding mBinding;

    @Override // com.velnolor.app.view.actiondialog.ActionDialogView
    public final void setRightClickListener(DialogClickListener listener) {
        // Every type stores the listener as the confirm listener, which onConfirmClick invokes.
        switch (this.type) {
            case 0:
                this.confirmListener = listener;
                break;
            case 1:
                this.confirmListener = listener;
                break;
            default:
                this.confirmListener = listener;
                break;
        }
    }

    @Override // com.velnolor.app.view.actiondialog.ActionDialogView
    public final void setLeftClickListener(DialogClickListener listener) {
        // Every type stores the listener as the cancel listener, which the close-button handlers
        // run after dismissing.
        switch (this.type) {
            case 0:
                this.cancelListener = listener;
                return;
            case 1:
                this.cancelListener = listener;
                return;
            default:
                this.cancelListener = listener;
                return;
        }
    }
}
