/*
 * Reacts to image and gesture events from UCrop's TransformImageView on behalf of
 * ImageUCopActivity. When loading finishes, the crop view fades in over 300 ms, blockingView stops
 * consuming clicks and the confirm button gets its label. A load failure records the error as the
 * activity result and closes the screen. Rotate and scale events update optional text labels.
 */
package com.velnolor.app.ui.profile;

import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.velnolor.app.R;
import com.yalantis.ucrop.view.TransformImageView;

import java.util.Locale;

public final class CropImageListener implements TransformImageView.TransformImageListener {

    public final ImageUCopActivity activity;

    public CropImageListener(ImageUCopActivity imageUCopActivity) {
        this.activity = imageUCopActivity;
    }

    @Override
    public final void onLoadComplete() {
        ImageUCopActivity imageUCopActivity = this.activity;
        imageUCopActivity.cropView.animate().alpha(1.0f).setDuration(300).setInterpolator(new AccelerateInterpolator());
        imageUCopActivity.blockingView.setClickable(false);
        imageUCopActivity.confirmButton.setText(imageUCopActivity.getString(R.string.confirm));
    }

    @Override
    public final void onLoadFailure(Exception exc) {
        ImageUCopActivity imageUCopActivity = this.activity;
        imageUCopActivity.setResultError(exc);
        imageUCopActivity.finish();
    }

    @Override
    public final void onRotate(float f) {
        TextView textView = this.activity.rotateText;
        if (textView != null) {
            // The angle is shown with one decimal in the default locale, so 12.34 displays as
            // "12.3°". Some locales use a comma instead of a dot.
            textView.setText(String.format(Locale.getDefault(), "%.1f\u00b0", Float.valueOf(f)));
        }
    }

    @Override
    public final void onScale(float f) {
        TextView textView = this.activity.scaleText;
        if (textView != null) {
            // The scale is multiplied by 100 and truncated, so 1.256 becomes 125 and displays as
            // "125%". The null checks allow layouts that have no such label.
            textView.setText(String.format(Locale.getDefault(), "%d%%", Integer.valueOf((int) (f * 100.0f))));
        }
    }
}
