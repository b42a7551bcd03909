/*
 * Builds Material-styled AlertDialogs whose window background is a rounded, tinted ShapedDrawable.
 * Both constructor arguments come from the caller's context: a context wrapped with the dialog
 * style's theme overlay, plus the materialAlertDialogTheme overlay when one is set. The
 * constructor reads the background insets, fill color and corner radius from that themed context
 * and keeps the drawable. create() builds the dialog through the base builder, then installs the
 * inset drawable as the window background and a touch listener on the decor view. The show helpers
 * call the base builder's setters directly.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.util.ModelMappersKt;

import appearance.ShapeModelBuilder;

import com.google.android.material.dialog.MaterialDialogs;
import com.velnolor.app.R;

import java.util.WeakHashMap;

import material.AttrIds;
import material.StyleIds;
import material.StyleableIds;

import overlay.ThemeOverlay;

import shape.FixedCornerSize;
import shape.ShapedDrawable;

import themes.ThemedContextWrapper;

public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public static final int DEF_STYLE_ATTR = AttrIds.alertDialogStyle;
    public static final int DEF_STYLE_RES = StyleIds.MaterialAlertDialog_MaterialComponents;
    public static final int THEME_OVERLAY_ATTR = AttrIds.materialAlertDialogTheme;
    /**
     * Insets from the dialog style. create() uses them to inset the window background and passes
     * them to the decor view's touch listener.
     */
    public final Rect backgroundInsets;
    public final ShapedDrawable background;

    public MaterialAlertDialogBuilder(Context context) {
        // The overlay resource id is resolved from the caller's context and also passed as the
        // theme; 0 means no overlay attribute was found.
        super(createDialogContext(context), resolveDialogOverlay(context));
        int surfaceColor;
        // This is the themed context handed to super, so every attribute below is read through the
        // dialog overlays.
        Context context2 = getContext();
        Resources.Theme theme = context2.getTheme();
        this.backgroundInsets = MaterialDialogs.getDialogBackgroundInsets(context2, DEF_STYLE_ATTR, DEF_STYLE_RES);
        int colorSurfaceAttr = AttrIds.colorSurface;
        TypedValue requireThemeValue = ModelMappersKt.requireThemeValue(context2, MaterialAlertDialogBuilder.class.getCanonicalName(), colorSurfaceAttr);
        int resourceId = requireThemeValue.resourceId;
        // A nonzero resourceId means colorSurface points to a color resource; otherwise the color
        // is stored inline in data.
        if (resourceId != 0) {
            surfaceColor = ContextCompat.getColor(context2, resourceId);
        } else {
            surfaceColor = requireThemeValue.data;
        }
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(null, StyleableIds.MaterialAlertDialog, DEF_STYLE_ATTR, DEF_STYLE_RES);
        // backgroundTint from the dialog style wins over the surface color, which is only the
        // default. The array is recycled as soon as this one value has been read.
        int color = obtainStyledAttributes.getColor(StyleableIds.MaterialAlertDialog_backgroundTint, surfaceColor);
        obtainStyledAttributes.recycle();
        ShapedDrawable drawable = new ShapedDrawable(context2, null, DEF_STYLE_ATTR, DEF_STYLE_RES);
        // Set up before the elevation is copied in create(), so that value can take effect.
        drawable.initElevationOverlay(context2);
        drawable.setFillColor(ColorStateList.valueOf(color));
        // dialogCornerRadius exists only from API 28; on older releases the drawable keeps the
        // shape from its style.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION. Only a dimension of zero or more replaces the
            // corners, and it sets all four to the same fixed size.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                ShapeModelBuilder builder = drawable.state.shapeModel.toBuilder();
                builder.topLeftCornerSize = new FixedCornerSize(dimension);
                builder.topRightCornerSize = new FixedCornerSize(dimension);
                builder.bottomRightCornerSize = new FixedCornerSize(dimension);
                builder.bottomLeftCornerSize = new FixedCornerSize(dimension);
                drawable.setShapeAppearanceModel(builder.build());
            }
        }
        this.background = drawable;
    }

    private static Context createDialogContext(Context context) {
        int overlay = resolveDialogOverlay(context);
        // The style-based wrap always happens; the materialAlertDialogTheme overlay is layered on
        // top only when it resolved to a nonzero id.
        Context baseContext = ThemeOverlay.wrap(context, null, DEF_STYLE_ATTR, DEF_STYLE_RES);
        if (overlay != 0) {
            return new ThemedContextWrapper(baseContext, overlay);
        }
        return baseContext;
    }

    private static int resolveDialogOverlay(Context context) {
        // A null result means the attribute is not in the theme. In that case the method returns
        // 0, which the constructor and createDialogContext both treat as no overlay.
        TypedValue resolveThemeValue = ModelMappersKt.resolveThemeValue(context, THEME_OVERLAY_ATTR);
        if (resolveThemeValue != null) {
            return resolveThemeValue.data;
        }
        return 0;
    }

    @Override
    public final AlertDialog.Builder setMessage(int resId) {
        throw null;
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        throw null;
    }

    @Override
    public final AlertDialog.Builder setTitle(int resId) {
        throw null;
    }

    @Override
    public final AlertDialog create() {
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        ShapedDrawable drawable = this.background;
        // The decor view's elevation is copied so the drawable's shadow and elevation overlay
        // match the window.
        if (drawable instanceof ShapedDrawable) {
            drawable.setElevation(ViewCompat.getElevation(decorView));
        }
        // The drawable is inset by the style's insets, so the visible dialog surface sits inside
        // the window bounds.
        window.setBackgroundDrawable(new InsetDrawable(drawable, this.backgroundInsets.left, this.backgroundInsets.top, this.backgroundInsets.right, this.backgroundInsets.bottom));
        decorView.setOnTouchListener(new DialogListener(dialog, this.backgroundInsets));
        return dialog;
    }

    public final void showNoContentError() {
        // Goes straight to the base builder's setMessage with the no-content string.
        super.setMessage(R.string.dialog_text_error_no_content);
    }

    public final void showMessage(String text) {
        // The positive button gets no click listener.
        super.setPositiveButton(text, null);
    }

    public final void showRestoreTitle() {
        // Goes straight to the base builder's setTitle with the restore title.
        super.setTitle(R.string.dialog_text_restore_title);
    }
}
