/*
 * Receives the bitmap that Glide loads for a share dialog fragment and passes it to the Facebook
 * share dialog as photo content. The click listener shows the fragment's loading dialog before it
 * starts the load. Both the success and failure callbacks dismiss that loading dialog, and on
 * success the fragment is also closed before the share sheet opens. The fragment's lazily created
 * loadingDialog is the state shared across these steps.
 */
package com.velnolor.app.ui.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;


public final class ShareBitmapTarget extends CustomTarget {

    public final ShareDialogFragment fragment;

    public ShareBitmapTarget(ShareDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // Shares the loaded bitmap as a photo
    @Override
    public final void onResourceReady(Object object, Transition transition) {
        // The request is built with asBitmap(), so the resource arrives as a Bitmap.
        Bitmap resource = (Bitmap)object;
        ShareDialogFragment owner = this.fragment;
        LoadingDialog loadingDialog = (LoadingDialog)owner.loadingDialog.getValue();
        loadingDialog.dismiss();
        owner.dismiss();
        SharePhoto photo = new SharePhoto.Builder().setBitmap(resource).build();
        SharePhotoContent.Builder imageContent = new SharePhotoContent.Builder();
        // The photo is copied into a second builder through readFrom before it is added to the
        // content.
        imageContent.addPhoto(new SharePhoto.Builder().readFrom(photo).build());
        SharePhotoContent content = imageContent.build();
        com.facebook.share.widget.ShareDialog s = new com.facebook.share.widget.ShareDialog(owner);
        ShareDialog.Mode mode = ShareDialog.Mode.AUTOMATIC;
        s.setShouldFailOnDataError(true);
        // AUTOMATIC lets the SDK choose how to present the share, and the fragment serves as the
        // host for the dialog.
        s.show(content, com.facebook.share.widget.ShareDialog.Mode.AUTOMATIC);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        LoadingDialog loadingDialog;

        ShareDialogFragment fragment = this.fragment;

        loadingDialog = (LoadingDialog)fragment.loadingDialog.getValue();
        // A failed load only closes the spinner, so the share fragment stays open and the other
        // actions remain available.
        loadingDialog.dismiss();
    }

    /**
     * Left empty because the target keeps no reference to the bitmap after onResourceReady.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
