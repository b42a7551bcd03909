/*
 * Collects spacing values in dp as public fields; build() passes this object to
 * GridSpacingItemDecoration, which copies the values once, so later edits here do not reach a
 * decoration already built.
 */
package ui.banner;

public final class SpacingBuilder {
    public int outerLeft;
    public int outerRight;
    public int outerTop;
    public int outerBottom;
    public int innerHorizontal;
    public int innerVertical;


    public final GridSpacingItemDecoration build() {
        return new GridSpacingItemDecoration(this);
    }

    public final void setInnerSpacing(int horizontalPx, int verticalPx) {
        this.innerHorizontal = horizontalPx;
        this.innerVertical = verticalPx;
    }
}
