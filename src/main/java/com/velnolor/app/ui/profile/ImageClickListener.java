/*
 * Handles clicks on the crop screen's controls, with the action code choosing the behavior. Code 0
 * switches the bottom tab, 1 crops and saves and then returns the result, 2 applies a chosen
 * aspect ratio, and 3 resets rotation. Any other code rotates the image by 90 degrees. The
 * listener works directly on the activity's public views and fields, so it depends on
 * ImageUCopActivity.onCreate having bound them first.
 */
package com.velnolor.app.ui.profile;

import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;


/**
 * Click handler for the crop screen's controls; {@code action} selects the control.
 */
public final class ImageClickListener implements View.OnClickListener {

    public final ImageUCopActivity activity;

    public final int action;


    public ImageClickListener(ImageUCopActivity activity, int id) {
        action = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final ImageUCopActivity c = activity;
        switch (action) {
            case 0:
                // A tab that is already selected is ignored. Otherwise the tapped view's id picks
                // the panel through setWidgetState.
                if (!view.isSelected()) {
                    c.setWidgetState(view.getId());
                }
                break;

            case 1:
                c.blockingView.setClickable(true);
                c.supportInvalidateOptionsMenu();
                // The crop uses the compression format and quality read from the intent in
                // onCreate, which default to JPEG and 90.
                c.cropImageView.cropAndSaveImage(c.compressFormat, c.compressionQuality,
                        new com.yalantis.ucrop.callback.BitmapCropCallback() {
                            // The crop result goes back to the caller as uCrop's own result
                            // extras under result code 2 (the one AvatarResultHandler waits for),
                            // and the screen closes either way.
                            @Override
                            public void onBitmapCropped(android.net.Uri resultUri, int imageWidth, int imageHeight) {
                                c.setResult(2, new android.content.Intent()
                                        .putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, resultUri)
                                        .putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, c.cropImageView.getTargetAspectRatio())
                                        .putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                                        .putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight));
                                c.finish();
                            }

                            @Override
                            public void onCropFailure(Throwable t) {
                                // On failure the throwable goes back with result code 96 through
                                // setResultError, and the screen still closes.
                                c.setResultError(t);
                                c.finish();
                            }
                        });

                break;
            case 2:
                // The ratio is read from the AspectRatioTextView inside the tapped wrapper. The
                // wrapper's selected state is passed as the flag, so tapping the current option
                // again asks uCrop for the ratio with x and y swapped.
                c.cropImageView.setTargetAspectRatio(
                        ((AspectRatioTextView) ((ViewGroup) view).getChildAt(0)).getAspectRatio(
                                view.isSelected()));
                // After the ratio or the angle changes, the image is fitted again so that it still
                // covers the crop bounds.
                c.cropImageView.setImageToWrapCropBounds();
                if (!view.isSelected()) {
                    // The selection only moves when a different option was tapped. Every wrapper
                    // is then deselected except the tapped one.
                    for (ViewGroup wh : c.aspectRatioViews) {
                        wh.setSelected(wh == view);
                    }
                }

                break;
            case 3:
                // Rotating by the negative of the current angle brings the image back to 0. For
                // example, at 37 degrees it rotates by -37.
                c.cropImageView.postRotate(-c.cropImageView.getCurrentAngle());
                c.cropImageView.setImageToWrapCropBounds();

                break;
            default:
                // Each tap adds 90 degrees to the current angle, so four taps return the image to
                // where it started.
                c.cropImageView.postRotate(90);
                c.cropImageView.setImageToWrapCropBounds();

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
