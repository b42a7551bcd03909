/*
 * Linear layout that adds the top system window inset to its top padding once, so its content sits
 * below that inset.
 */
package group.deny.app.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsHeaderLayout extends LinearLayout {
    public boolean insetApplied;

    public InsetsHeaderLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        // The flag keeps repeated inset dispatches from stacking padding. With padding 16 and
        // inset 72, the first pass gives 88, and later passes keep 88 even if they report another
        // inset.
        if (!this.insetApplied) {
            this.insetApplied = !this.insetApplied;
            setPadding(getPaddingLeft(), getPaddingTop() + windowInsets.getSystemWindowInsetTop(), getPaddingRight(), getPaddingBottom());
        }
        // The insets still go on to the superclass unchanged.
        WindowInsets onApplyWindowInsets = super.onApplyWindowInsets(windowInsets);
        Intrinsics.checkNotNullExpressionValue(onApplyWindowInsets, "onApplyWindowInsets(...)");
        return onApplyWindowInsets;
    }
}
