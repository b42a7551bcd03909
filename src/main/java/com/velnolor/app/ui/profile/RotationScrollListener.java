/*
 * Rotates ImageUCopActivity's crop image from a horizontal wheel. Scroll start cancels running
 * animations, and each scroll step rotates by the delta divided by 42, so a delta of 84 turns the
 * image 2 degrees. Scroll end adjusts the image so it covers the crop bounds again.
 */
package com.velnolor.app.ui.profile;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class RotationScrollListener implements HorizontalProgressWheelView.ScrollingListener {

    public final ImageUCopActivity activity;

    public RotationScrollListener(ImageUCopActivity imageUCopActivity) {
        this.activity = imageUCopActivity;
    }

    @Override
    public final void onScroll(float f, float f2) {
        this.activity.cropImageView.postRotate(f / 42.0f);
    }

    @Override
    public final void onScrollEnd() {
        this.activity.cropImageView.setImageToWrapCropBounds();
    }

    @Override
    public final void onScrollStart() {
        this.activity.cropImageView.cancelAllAnimations();
    }
}
