/*
 * Zooms ImageUCopActivity's crop image from a horizontal wheel. As with rotation, running
 * animations are cancelled when a scroll starts, and the image is fitted to the crop bounds again
 * when it ends.
 */
package com.velnolor.app.ui.profile;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ZoomScrollListener implements HorizontalProgressWheelView.ScrollingListener {

    public final ImageUCopActivity activity;

    public ZoomScrollListener(ImageUCopActivity imageUCopActivity) {
        this.activity = imageUCopActivity;
    }

    @Override
    public final void onScroll(float f, float f2) {
        ImageUCopActivity imageUCopActivity = this.activity;
        // Each scroll unit moves the scale by (max − min) / 15000. With scales from 1 to 16, a
        // delta of 100 adds 0.1. A positive delta calls zoomInImage, while zero or a negative
        // delta calls zoomOutImage with a lowered target.
        if (f > 0.0f) {
            GestureCropImageView gestureCropImageView = imageUCopActivity.cropImageView;
            gestureCropImageView.zoomInImage(gestureCropImageView.getCurrentScale() + ((imageUCopActivity.cropImageView.getMaxScale() - imageUCopActivity.cropImageView.getMinScale()) / 15000.0f) * f);
        } else {
            GestureCropImageView gestureCropImageView2 = imageUCopActivity.cropImageView;
            gestureCropImageView2.zoomOutImage(gestureCropImageView2.getCurrentScale() + ((imageUCopActivity.cropImageView.getMaxScale() - imageUCopActivity.cropImageView.getMinScale()) / 15000.0f) * f);
        }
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
