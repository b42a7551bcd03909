/*
 * A TextView that folds long text to foldLine lines and ends it with "... " plus unFoldText. When
 * expanded, it can append foldText instead. setText keeps the plain text in fullText. onDraw
 * builds StaticLayouts at the current content width, picks the folded or expanded form, and sets
 * it back while updatingText is raised so that fullText is kept. needsMeasure prevents this work
 * on later draws until setText from outside or setExpand clears it. onMeasure caps the height at
 * foldLine lines while folded, and onDraw moves the holder's fold indicator when a fold listener
 * is set.
 */
package com.velnolor.app.ui.bookdetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailBookIntroHolder;
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailBookIntroItem;

public final class FolderTextView extends AppCompatTextView {
    /**
     * Holds the unspanned text last given from outside. onDraw's own setText calls leave it
     * unchanged.
     */
    public String fullText;
    /**
     * False means the next onDraw must rebuild the displayed text. Every onDraw sets it to true at
     * its end.
     */
    public boolean needsMeasure;
    public IntroExpandListener foldListener;
    public boolean updatingText;
    public boolean expanded;
    public boolean disableTouch;
    public int tailColor;
    public String foldText;
    public String unFoldText;
    public float spacingAdd;
    /**
     * buildLayout uses these values, so its layouts wrap like the view's own. setLineSpacing
     * updates both.
     */
    public float spacingMultiplier = 1.2f;
    public int foldLine;
    public boolean canFoldAgain;
    /**
     * A single span object is reused. It covers the whole displayed text in both folded and
     * expanded form.
     */
    public final ExpandableTextSpan toggleSpan = new ExpandableTextSpan(this);

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Defaults are two fold lines, a gray tail and folding again allowed. A missing tail text
        // becomes an ideographic space.
        TypedArray ta = context.obtainStyledAttributes(attrs, res.Styleable.FolderTextView);
        foldText = ta.getString(3);
        if (foldText == null) {
            foldText = "\u3000";
        }
        unFoldText = ta.getString(6);
        if (unFoldText == null) {
            unFoldText = "\u3000";
        }
        foldLine = ta.getInt(2, 2);
        // The fold code reads line foldLine - 1, which does not exist for values below 1.
        if (foldLine < 1) {
            throw new RuntimeException("foldLine must not less than 1");
        }
        tailColor = ta.getColor(5, Color.GRAY);
        canFoldAgain = ta.getBoolean(0, true);
        ta.recycle();
    }

    private final void setDrawableLeft(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        setCompoundDrawables(drawable, null, null, null);
    }

    // 0 when the prefix plus tail fills exactly the fold lines, 1 when it is too long, -1 when too short
    public final int compareFoldAt(int endIndex, String fullText) {
        String foldTextTmp = fullText.substring(0, endIndex) + "... " + unFoldText;
        // With one more character the text must spill onto the next line, which shows the prefix
        // is as long as it can be. For example, with foldLine 2, 2 lines for the first layout and
        // 3 for the second returns 0.
        String foldTextTmp2 = foldTextTmp + "A";
        Layout layout = buildLayout(foldTextTmp);
        Layout layout2 = buildLayout(foldTextTmp2);
        int lineCount = layout.getLineCount();
        int lineCount2 = layout2.getLineCount();
        if (lineCount != getFoldLine() || lineCount2 != getFoldLine() + 1) {
            // Any other pair is judged by the first layout alone. More lines than foldLine means
            // the prefix is too long.
            return lineCount > getFoldLine() ? 1 : -1;
        }
        return 0;
    }

    public final boolean needsFold() {
        Layout layout = buildLayout(fullText);
        int lineCount = layout != null ? layout.getLineCount() : 0;
        return lineCount > getFoldLine();
    }

    public final StaticLayout buildLayout(String text) {
        // Returns null until the view has a positive content width. needsFold counts a null layout
        // as zero lines.
        if (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() > 0) {
            return new StaticLayout(text, getPaint(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAdd, true);
        }
        return null;
    }

    // Binary search for the longest prefix that still fits the fold lines together with the tail
    public final String computeFoldedText(String fullText) {
        // The search runs over prefix lengths 0 to length - 1. For a 100-character text it first
        // tries 49, then narrows to 0..48 or 50..99.
        int max = fullText.length() - 1;
        int min = 0;
        int mid = (max + min) / 2;
        int state = compareFoldAt(mid, fullText);
        while (state != 0 && max > min) {
            if (state > 0) {
                max = mid - 1;
            } else if (state < 0) {
                min = mid + 1;
            }
            mid = (max + min) / 2;
            state = compareFoldAt(mid, fullText);
        }
        String foldTextTmp = "";
        if (state == 0) {
            String substring = fullText.substring(0, mid);
            foldTextTmp = substring + "... " + unFoldText;
        } else {
            // No prefix gave an exact fit. If the whole text with the tail still fits in foldLine
            // lines, it is returned as is.
            foldTextTmp = fullText + "... " + unFoldText;
            Layout fullLayout = buildLayout(foldTextTmp);
            if (fullLayout.getLineCount() > getFoldLine()) {
                int i = fullLayout.getLineEnd(getFoldLine() - 1);
                // The line end counts the appended characters too, so it is clamped to the text
                // length.
                if (fullText.length() < i) {
                    i = fullText.length();
                }
                // With at most one character to keep, only the tail is shown.
                if (i <= 1) {
                    foldTextTmp = "... " + unFoldText;
                } else {
                    String substring = fullText.substring(0, i - 1);
                    // Recurses on the text cut just before the end of the last allowed line, which
                    // makes it strictly shorter each time.
                    foldTextTmp = computeFoldedText(substring);
                }
            }
        }
        return foldTextTmp;
    }

    @Override
    public final void invalidate() {
        super.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        SpannableString spannable = null;
        getMeasuredHeight();
        if (!needsMeasure) {
            Layout layout = buildLayout(fullText);
            // Text that fits in foldLine lines is shown unchanged, with no tail and no span.
            if (layout.getLineCount() <= getFoldLine()) {
                setText(fullText);
            } else {
                spannable = new SpannableString(fullText);
                if (expanded) {
                    // When expanded without canFoldAgain, the spannable stays the plain full text
                    // and has no toggle span.
                    if (canFoldAgain) {
                        String foldTextTmp = fullText + foldText;
                        // foldText starts right after the full text. For example, "abc" with
                        // foldText "X" gives "abcX", and the alignment span sits on index 3.
                        int spanStart = foldTextTmp.length() - foldText.length();
                        int spanEnd = foldTextTmp.length();
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_detail_top_arrow);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        }
                        spannable = new SpannableString(foldTextTmp);
                        spannable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), spanStart, spanStart + 1, 33);
                        spannable.setSpan(toggleSpan, 0, spanEnd, 33);
                    }
                } else {
                    System.currentTimeMillis();
                    String foldTextTmp = computeFoldedText(fullText);
                    System.currentTimeMillis();
                    int spanEnd = foldTextTmp.length();
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_detail_expand);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    }
                    spannable = new SpannableString(foldTextTmp);
                    spannable.setSpan(toggleSpan, 0, spanEnd, 33);
                    // Folded, the text is drawn from its top (a tap's selection may have scrolled it).
                    scrollTo(0, 0);
                }
                // Raising updatingText stops setText from overwriting fullText with the folded or
                // tailed form.
                updatingText = true;
                setText(spannable);
                // LinkMovementMethod sends taps on the text to toggleSpan.
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        super.onDraw(canvas);
        // On a folding intro the fold mark (bottom|end) sits over the tail, where the last line ends;
        // a short intro has no tail and its mark stays where the layout puts it.
        if (foldListener != null && needsFold()) {
            ImageView mark = DetailBookIntroItem.getBinding(((DetailBookIntroHolder) foldListener).item).foldIndicator;
            // Aligns the mark's right edge with the right end of the last drawn line, offset by
            // this view's left edge and its left padding.
            mark.setTranslationX(getLeft() + getTotalPaddingLeft() + getLayout().getLineRight(getLineCount() - 1) - mark.getRight());
        }
        // This also stops the setText above from causing another rebuild on the draw it triggers.
        needsMeasure = true;
        updatingText = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded) {
            Layout layout = getLayout();
            int foldLine = getFoldLine();
            if (foldLine < layout.getLineCount()) {
                int lineEndCharIdx = layout.getLineEnd(getFoldLine() - 1);
                if (lineEndCharIdx > 0) {
                    Layout foldedLayout = buildLayout(getText().subSequence(0, lineEndCharIdx).toString());
                    setMeasuredDimension(getMeasuredWidth(), getPaddingTop() + foldedLayout.getHeight() + getPaddingBottom());
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false consumes no touch, so the span does not receive taps while disabled.
        return disableTouch ? false : super.onTouchEvent(event);
    }

    /**
     * This setter and the ones below only invalidate. The text is rebuilt only after setText or
     * setExpand clears needsMeasure.
     */
    public final void setCanFoldAgain(boolean value) {
        canFoldAgain = value;
        super.invalidate();
    }

    public final void setExpand(boolean value) {
        // Clearing needsMeasure and requesting layout makes both onMeasure's height cap and
        // onDraw's text choice follow the new state.
        expanded = value;
        needsMeasure = false;
        requestLayout();
    }

    public final int getFoldLine() {
        return foldLine;
    }

    public final void setFoldLine(int value) {
        foldLine = value;
        super.invalidate();
    }

    public final String getFoldText() {
        return foldText;
    }

    public final void setFoldText(String value) {
        foldText = value;
        super.invalidate();
    }

    public final String getFullText() {
        return fullText;
    }

    public final int getTailColor() {
        return tailColor;
    }

    public final void setTailColor(int value) {
        tailColor = value;
        super.invalidate();
    }

    public final String getUnFoldText() {
        return unFoldText;
    }

    public final void setUnFoldText(String value) {
        unFoldText = value;
        super.invalidate();
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
        spacingAdd = add;
        spacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // fullText is replaced on calls from outside onDraw, and also whenever it is still empty
        // or null, even during onDraw's own call.
        if (TextUtils.isEmpty(fullText) || !updatingText) {
            needsMeasure = false;
            fullText = text.toString();
        }
        super.setText(text, type);
    }

    public final void setFoldListener(IntroExpandListener listener) {
        this.foldListener = listener;
    }

    public final void setDisableTouche(boolean disable) {
        this.disableTouch = disable;
    }

    /** True when the text is longer than the fold, so the view can fold it (needsFold()). */
    public final boolean isExpandable() {
        return needsFold();
    }
}
