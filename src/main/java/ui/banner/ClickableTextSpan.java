package ui.banner;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Represents a clickable text span that can visually indicate its clickable nature by changing text color or background color.
 *
 * @param backgroundColor The color to be used as the background when the span is highlighted.
 * @param textColor The color used for the text when this span is marked as clickable.
 * @param addUnderline If enabled will draw underline at the text
 */
public abstract class ClickableTextSpan extends ClickableSpan implements OnViewClickListener {
    public final int backgroundColor;
    public final int textColor;
    public final boolean addUnderline;
    public final boolean clickable;
    /**
     * Mutable. A change shows only after the host view redraws, which is why TextTouchHelper
     * invalidates its view.
     */
    public boolean isHighlighted;

    public ClickableTextSpan(int backgroundColor, int textColor, boolean addUnderline) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.clickable = true;
        this.addUnderline = addUnderline;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        if (this.clickable) {
            ds.setColor(this.textColor);
        } else {
            ds.setColor(ds.linkColor);
        }

        if (this.isHighlighted) {
            ds.bgColor = this.backgroundColor;
        } else {
            // 0 is a fully transparent color, so no background is drawn behind the span.
            ds.bgColor = 0;
        }

        // Underline is only ever switched on here, never off; otherwise the paint keeps the
        // underline setting it already had.
        if (this.addUnderline) {
            ds.setUnderlineText(true);
        }
    }
}
