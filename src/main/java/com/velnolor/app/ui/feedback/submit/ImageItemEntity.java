/*
 * Holds the Uri of one picked image as a list item of view type 0, distinct from the add tile's
 * type 1.
 */
package com.velnolor.app.ui.feedback.submit;

import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ImageItemEntity implements MultiItemEntity {

    public final Uri imageUri;

    public ImageItemEntity(Uri imgUri) {
        this.imageUri = imgUri;
    }

    @Override
    public final int getItemType() {
        return 0;
    }
}
