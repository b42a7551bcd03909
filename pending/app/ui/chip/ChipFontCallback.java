/*
 * Serves as a font-loading callback for two kinds of target, selected by kind. Kind 0 treats the
 * target as a Chip, and any other kind treats it as a g_2. For a Chip, a delivered typeface
 * reapplies the text and forces relayout and redraw, while a failure is ignored. For a g_2, a
 * failure or an asynchronous typeface sets its d flag and calls a() on the f_2 returned by e, if
 * one is present.
 */
package app.ui.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.f_2;
import com.google.android.material.internal.g_2;

public final class ChipFontCallback extends androidx.work.impl.model.f_2 {
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void D(int reason) {
        switch (this.kind) {
            case 0:
                return;
            default:
                g_2 g_2Var = (g_2) this.target;
                g_2Var.d = true;
                f_2 f_2Var = (f_2) g_2Var.e.get();
                if (f_2Var != null) {
                    f_2Var.a();
                    return;
                }
                return;
        }
    }

    @Override
    public final void F(Typeface typeface, boolean isSync) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = chip.e;
                // The drawable's F value is used in place of the current text when its Z0 flag is
                // set.
                chip.setText(chipDrawable.Z0 ? chipDrawable.F : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A synchronous delivery to a g_2 target returns without setting d or notifying.
                if (isSync) {
                    return;
                }
                g_2 g_2Var = (g_2) this.target;
                g_2Var.d = true;
                f_2 f_2Var = (f_2) g_2Var.e.get();
                if (f_2Var != null) {
                    f_2Var.a();
                    return;
                }
                return;
        }
    }
}
