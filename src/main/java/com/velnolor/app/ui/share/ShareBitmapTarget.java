package com.velnolor.app.ui.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;

import imageload.ImageTarget;

import loadtransition.ImageTransition;

import sharebuilder.PhotoBuilder;
import sharebuilder.PhotoContentBuilder;

/**
 * Completes the image load started in ShareDialogClickListener; the loading dialog shown there
 * must be dismissed in both the ready and the failed callback.
 */
public final class ShareBitmapTarget extends ImageTarget {

    public final ShareDialogFragment fragment;

    public ShareBitmapTarget(ShareDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    // Shares the loaded bitmap as a photo
    @Override
    public final void onResourceReady(Object object, ImageTransition transition) {
        Bitmap resource = (Bitmap)object;
        ShareDialogFragment owner = this.fragment;
        LoadingDialog loadingDialog = (LoadingDialog)owner.loadingDialog.getValue();
        loadingDialog.dismiss();
        // The share dialog closes only when the bitmap is ready; after a failed load it stays
        // open.
        owner.dismissInternal(false, false);
        PhotoBuilder photoBuilder = new PhotoBuilder(0);
        photoBuilder.bitmap = resource;
        SharePhoto photo = new SharePhoto(photoBuilder);
        PhotoContentBuilder imageContent = new PhotoContentBuilder();
        ArrayList photos = imageContent.photos;
        // The photo is copied through a fresh builder before it goes into the content's photo
        // list.
        PhotoBuilder copyBuilder = new PhotoBuilder(0);
        copyBuilder.readFrom(photo);
        photos.add(new SharePhoto(copyBuilder));
        SharePhotoContent content = new SharePhotoContent(imageContent);
        com.facebook.share.widget.ShareDialog s = new com.facebook.share.widget.ShareDialog(owner);
        ShareDialog.Mode mode = ShareDialog.Mode.AUTOMATIC;
        s.setShouldFailOnDataError(true);
        s.show(content, com.facebook.share.widget.ShareDialog.Mode.AUTOMATIC);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        LoadingDialog loadingDialog;

        ShareDialogFragment fragment = this.fragment;

        loadingDialog = (LoadingDialog)fragment.loadingDialog.getValue();
        loadingDialog.dismiss();
    }

    /**
     * This target holds only the fragment, so there is nothing to release.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
