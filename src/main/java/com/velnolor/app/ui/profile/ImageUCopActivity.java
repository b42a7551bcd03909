/*
 * Runs an image crop screen on uCrop's views, configured from uCrop intent extras: colors, title,
 * compression, gesture limits, overlay style, aspect ratios and maximum output size. onCreate
 * binds the views into public fields, which ImageClickListener and the scroll and transform
 * listeners then read and change, and loads the input image into the crop view. Optional bottom
 * controls have three tabs (aspect ratio, rotate and scale). setWidgetState shows one tab's panel
 * and sets the allowed gestures from allowedGestures. Errors go back to the caller with result
 * code 96 and the throwable under uCrop's error extra.
 */
package com.velnolor.app.ui.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.book.db.ScreenUtils;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.util.SelectedStateListDrawable;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.util.ArrayList;

/**
 * Image crop screen built on the uCrop views.
 */

@SensorsDataIgnoreTrackAppViewScreen
public class ImageUCopActivity extends BaseActivity {


    /**
     * Used whenever the intent names no compression format.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;


    public UCropView cropView;



    public GestureCropImageView cropImageView;

    public OverlayView overlayView;


    /**
     * This field and the other tab, panel and label fields stay null when bottom controls are
     * hidden.
     */
    public ViewGroup aspectRatioState;

    public ViewGroup aspectRatioLayout;

    /**
     * Holds one wrapper per aspect ratio option, in list order, so the
     * AspectRatioSelectedByDefault index can select from it directly.
     */
    public final ArrayList<ViewGroup> aspectRatioViews = new ArrayList<>();


    public TextView scaleText;

    public TextView rotateText;



    public ViewGroup rotateState;


    public ViewGroup rotateLayout;


    public ViewGroup scaleState;


    public ViewGroup scaleLayout;




    public AppCompatTextView confirmButton;


    public int widgetActiveColor;
    public int logoColor;
    public int toolbarWidgetColor;
    public String title;

    /**
     * Set to the inverse of the HideBottomControls extra. When it is false the control layout is
     * never inflated.
     */
    public boolean showBottomControls;


    public Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
    public int compressionQuality = 90;
    /**
     * Holds one gesture code per tab, indexed 0 for scale, 1 for rotate and 2 for aspect ratio.
     * With the default, the scale tab only zooms, the rotate tab only rotates and the aspect ratio
     * tab allows both.
     */
    public int[] allowedGestures = {1, 2, 3};

    public View blockingView;

    /**
     * One listener with action 0 is shared by the three tab views.
     */
    public final ImageClickListener clickListener = new ImageClickListener(this, 0);

    public final CropImageListener transformListener = new CropImageListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_ucrop);

        Intent intent = getIntent();

        int statusBarColor = intent.getIntExtra("com.yalantis.ucrop.StatusBarColor",
                ContextCompat.getColor(this, R.color.ucrop_color_statusbar));
        int toolbarColor = intent.getIntExtra("com.yalantis.ucrop.ToolbarColor",
                ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
        widgetActiveColor =
                intent.getIntExtra("com.yalantis.ucrop.UcropColorControlsWidgetActive",
                        ContextCompat.getColor(this, R.color.ucrop_color_widget_active));
        toolbarWidgetColor =
                intent.getIntExtra("com.yalantis.ucrop.UcropToolbarWidgetColor",
                        ContextCompat.getColor(this, R.color.white));
        String title = intent.getStringExtra("com.yalantis.ucrop.UcropToolbarTitleText");
        // A missing or empty title falls back to the ucrop_label_edit_photo string.
        this.title =
                !TextUtils.isEmpty(title) ? title : getResources().getString(R.string.ucrop_label_edit_photo);
        logoColor = intent.getIntExtra("com.yalantis.ucrop.UcropLogoColor",
                ContextCompat.getColor(this, R.color.ucrop_color_default_logo));
        showBottomControls = !intent.getBooleanExtra("com.yalantis.ucrop.HideBottomControls", false);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(toolbarWidgetColor);
        toolbar.setNavigationOnClickListener(new ItemClickListener(this, 12));


        confirmButton = findViewById(R.id.ucrop_frame_confirm);
        // Action 1 crops the image, saves it and returns the result.
        confirmButton.setOnClickListener(new ImageClickListener(this, 1));


        cropView = findViewById(R.id.ucrop);
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        // The transform listener gets the crop view's image events, while the scroll listeners set
        // below drive rotation and scale.
        cropImageView.setTransformImageListener(transformListener);

        ((ImageView) findViewById(R.id.image_view_logo))
                .setColorFilter(logoColor, PorterDuff.Mode.SRC_ATOP);

        // Everything in this block is skipped when the controls are hidden. Later code guards with
        // showBottomControls or a null check before it touches these fields.
        if (showBottomControls) {
            ViewGroup wrapper = findViewById(R.id.ucrop_photobox);
            View.inflate(this, R.layout.ucrop_controls, wrapper);

            aspectRatioState = (findViewById(R.id.state_aspect_ratio));
            aspectRatioState.setOnClickListener(clickListener);
            rotateState = (findViewById(R.id.state_rotate));
            rotateState.setOnClickListener(clickListener);

            scaleState = (findViewById(R.id.state_scale));
            scaleState.setOnClickListener(clickListener);

            aspectRatioLayout = (findViewById(R.id.layout_aspect_ratio));
            rotateLayout = (findViewById(R.id.layout_rotate_wheel));

            scaleLayout = (findViewById(R.id.layout_scale_wheel));

            int selectedByDefault = intent.getIntExtra(
                    "com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
            ArrayList<AspectRatio> aspectRatioList =
                    intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");

            // With no supplied list, five defaults are used and index 2 is selected. That is the
            // ORIGINAL entry with a 0 by 0 ratio, which matches the 0 target ratio set further
            // down when the intent has no list.
            if (aspectRatioList == null || aspectRatioList.isEmpty()) {
                selectedByDefault = 2;

                aspectRatioList = new ArrayList<>();
                aspectRatioList.add(new AspectRatio(null, 1, 1));
                aspectRatioList.add(new AspectRatio(null, 3, 4));
                aspectRatioList.add(new AspectRatio(getString(R.string.ucrop_label_original).toUpperCase(),
                        0.0F, 0.0F));
                aspectRatioList.add(new AspectRatio(null, 3, 2));
                aspectRatioList.add(new AspectRatio(null, 16, 9));
            }

            LinearLayout wrapperAspectRatioList = findViewById(R.id.layout_aspect_ratio);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            // Each option gets its own wrapper inflated from ucrop_aspect_ratio with weight 1 and
            // width 0, so all options share the row width equally.
            for (AspectRatio aspectRatio : aspectRatioList) {
                FrameLayout aspectRatioTextViewWrapper =
                        (FrameLayout) getLayoutInflater().inflate(R.layout.ucrop_aspect_ratio, null);
                aspectRatioTextViewWrapper.setLayoutParams(params);
                AspectRatioTextView aspectRatioTextView =
                        (AspectRatioTextView) aspectRatioTextViewWrapper.getChildAt(0);
                aspectRatioTextView.setActiveColor(widgetActiveColor);
                aspectRatioTextView.setAspectRatio(aspectRatio);

                wrapperAspectRatioList.addView(aspectRatioTextViewWrapper);
                aspectRatioViews.add(aspectRatioTextViewWrapper);
            }

            // The selected index must be valid for the list. An out-of-range extra throws
            // IndexOutOfBoundsException here.
            aspectRatioViews.get(selectedByDefault).setSelected(true);
            for (ViewGroup lin : aspectRatioViews) {
                lin.setOnClickListener(new ImageClickListener(this, 2));
            }

            rotateText = findViewById(R.id.text_view_rotate);
            ((HorizontalProgressWheelView) findViewById(R.id.rotate_scroll_wheel))
                    .setScrollingListener(new RotationScrollListener(this));
            ((HorizontalProgressWheelView) findViewById(R.id.rotate_scroll_wheel))
                    .setMiddleLineColor(widgetActiveColor);

            // Action 3 resets the angle to 0, and action 4 below rotates by 90 degrees.
            findViewById(R.id.wrapper_reset_rotate).setOnClickListener(new ImageClickListener(this, 3));
            findViewById(R.id.wrapper_rotate_by_angle).setOnClickListener(new ImageClickListener(this, 4));

            scaleText =findViewById(R.id.text_view_scale);
            ((HorizontalProgressWheelView) findViewById(R.id.scale_scroll_wheel))
                    .setScrollingListener(new ZoomScrollListener(this));
            ((HorizontalProgressWheelView) findViewById(R.id.scale_scroll_wheel))
                    .setMiddleLineColor(widgetActiveColor);

            ImageView imageViewState = ((ImageView) findViewById(R.id.image_view_state_scale));
            ImageView imageViewState2 = ((ImageView) findViewById(R.id.image_view_state_rotate));
            ImageView imageViewState3 = ((ImageView) findViewById(R.id.image_view_state_aspect_ratio));

            // Each tab icon is wrapped so that its selected state is tinted with the active widget
            // color.
            imageViewState.setImageDrawable(new SelectedStateListDrawable(imageViewState.getDrawable(),
                    widgetActiveColor));
            imageViewState2.setImageDrawable(new SelectedStateListDrawable(imageViewState2.getDrawable(),
                    widgetActiveColor));
            imageViewState3.setImageDrawable(new SelectedStateListDrawable(imageViewState3.getDrawable(),
                    widgetActiveColor));
        }

        Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");

        String compressionFormatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");

        Bitmap.CompressFormat compressFormat = null;
        // A missing or empty name keeps JPEG. A name that is not a CompressFormat constant makes
        // valueOf throw IllegalArgumentException.
        if (!TextUtils.isEmpty(compressionFormatName)) {
            compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
        }
        this.compressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;

        compressionQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90);

        int[] allowedGestures = intent.getIntArrayExtra("com.yalantis.ucrop.AllowedGestures");
        // Only an array with exactly three entries replaces the default, because
        // setAllowedGestures indexes tabs 0 to 2.
        if (allowedGestures != null && allowedGestures.length == 3) {
            this.allowedGestures = allowedGestures;
        }

        cropImageView.setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0));
        cropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier", 10.0F));
        cropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500));



        overlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", true));
        overlayView.setDimmedColor(intent.getIntExtra("com.yalantis.ucrop.DimmedLayerColor", getResources().getColor(R.color.ucrop_color_default_dimmed)));
        overlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false));
        overlayView.setShowCropFrame(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropFrame", true));
        overlayView.setCropFrameColor(intent.getIntExtra("com.yalantis.ucrop.CropFrameColor", getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        overlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropFrameStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));
        overlayView.setShowCropGrid(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropGrid", true));
        overlayView.setCropGridRowCount(intent.getIntExtra("com.yalantis.ucrop.CropGridRowCount", 2));
        overlayView.setCropGridColumnCount(intent.getIntExtra("com.yalantis.ucrop.CropGridColumnCount", 2));
        overlayView.setCropGridColor(intent.getIntExtra("com.yalantis.ucrop.CropGridColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        overlayView.setCropGridStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropGridStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

        float aspectRatioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0.0F);
        float aspectRatioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0.0F);

        int aspectRationSelectedByDefault = intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");

        // A positive X and Y pair from the intent wins and also hides the ratio tab; for example,
        // 16 and 9 give about 1.78. Otherwise the default entry of the supplied list is used, and
        // failing that the ratio is 0.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            if (aspectRatioState != null) {
                aspectRatioState.setVisibility(View.GONE);
            }
            cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (aspectRatioList != null && aspectRationSelectedByDefault < aspectRatioList.size()) {
            // The ratio is the chosen entry's X divided by its Y, so 3 and 4 give 0.75.
            cropImageView.setTargetAspectRatio(aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioX() /
                    aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioY());
        } else {
            // A target ratio of 0 tells uCrop's crop view to use the image's own proportions.
            cropImageView.setTargetAspectRatio(0.0F);
        }

        int maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);

        // Both limits must be positive, so a single limit on its own is ignored.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }

        // If either URI is missing, or loading throws, result code 96 is set and finish is called.
        // finish does not return early, so the setup below still runs.
        if (inputUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        } else {
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
        }

        if (showBottomControls) {
            // If a fixed ratio hid the ratio tab, the scale tab opens first instead.
            if (aspectRatioState.getVisibility() == View.VISIBLE) {
                setWidgetState(R.id.state_aspect_ratio);
            } else {
                setWidgetState(R.id.state_scale);
            }
        } else {
            // Without controls, tab 0's gesture code applies for the whole session, which by
            // default allows scaling only.
            setAllowedGestures(0);
        }
        if (blockingView == null){
            blockingView = new View(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // The view is sized to fill the area below the toolbar, and it is made clickable from
            // the start.
            lp.addRule(RelativeLayout.BELOW, R.id.toolbar);
            blockingView.setLayoutParams(lp);
            blockingView.setClickable(true);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Non-light status bar mode is applied again on every resume.
        ScreenUtils.setLightStatusBar(getWindow(), false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (cropImageView != null) {
            // Running animations on the crop view are cancelled when the screen stops.
            cropImageView.cancelAllAnimations();
        }
    }

    // Gesture values: 1 = scale, 2 = rotate, 3 = both
    public final void setAllowedGestures(int tab) {
        // Code 3 enables both gestures. For example, with the default array tab 1 reads 2, so only
        // rotation is enabled.
        cropImageView.setScaleEnabled(allowedGestures[tab] == 3
                || allowedGestures[tab] == 1);
        cropImageView.setRotateEnabled(allowedGestures[tab] == 3
                || allowedGestures[tab] == 2);
    }





    public final void setResultError(Throwable throwable) {
        // The throwable goes into the Intent as a Serializable, which every Throwable is.
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }

    public final void setWidgetState(int i) {
        // Returns at once without bottom controls, because the tab and panel fields are null then.
        if (!showBottomControls) return;

        aspectRatioState.setSelected(i == R.id.state_aspect_ratio);
        rotateState.setSelected(i == R.id.state_rotate);
        scaleState.setSelected(i == R.id.state_scale);
        aspectRatioLayout.setVisibility(i == R.id.state_aspect_ratio ? View.VISIBLE : View.GONE);
        rotateLayout.setVisibility(i == R.id.state_rotate ? View.VISIBLE : View.GONE);
        scaleLayout.setVisibility(i == R.id.state_scale ? View.VISIBLE : View.GONE);
        // The tab id maps to an allowedGestures index: scale is 0, rotate is 1, and any other id,
        // including the aspect ratio tab, is 2.
        if (i == R.id.state_scale) {
            setAllowedGestures(0);
        } else if (i == R.id.state_rotate) {
            setAllowedGestures(1);
        } else {
            setAllowedGestures(2);
        }
    }
}
