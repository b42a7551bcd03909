// Stand-in for MagicIndicator's SimplePagerTitleView
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView): a
// centred tab title that shows the selected colour while selected, the normal colour otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import ui.indicator.ContentLayout;

/**
 * Colours a single-line centred title by its selected state and reports its text's box: the
 * content edges centre the measured text width and one line height within the view's bounds in its
 * parent.
 */
public class SimplePagerTitleView extends TextView implements ContentLayout {
    private int normalColor;
    private int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        if (!isSelected()) setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (isSelected()) setTextColor(selectedColor);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? selectedColor : normalColor);
    }

    // ContentLayout (the adapter's title type): the text's place inside the view.

    @Override
    public void setContentOffset(int left, int top) {
        setPadding(left, top, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void setContentSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    @Override
    public void setScrollX(float scrollX) {
        setScrollX((int) scrollX);
    }

    @Override
    public void setScrollY(float scrollY) {
        setScrollY((int) scrollY);
    }

    @Override
    public int getContentLeft() {
        return getLeft() + (getWidth() - textWidth()) / 2;
    }

    @Override
    public int getContentTop() {
        return getTop() + (getHeight() - getLineHeight()) / 2;
    }

    @Override
    public int getContentRight() {
        return getLeft() + (getWidth() + textWidth()) / 2;
    }

    @Override
    public int getContentBottom() {
        return getTop() + (getHeight() + getLineHeight()) / 2;
    }

    private int textWidth() {
        return (int) getPaint().measureText(getText().toString());
    }
}
