/*
 * Contract for a title view that reports its content bounds and accepts an offset, a size and a
 * scroll position.
 */
package ui.indicator;

public interface ContentLayout {
    void setContentOffset(int left, int top);

    void setContentSize(int width, int height);

    void setScrollX(float scrollX);

    void setScrollY(float scrollY);

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
