/*
 * Keeps a CoordinatorLayout child directly below a dependency view and sizes it to fill the height
 * its dependencies leave. onDependentViewChanged moves the child to the dependency's bottom plus
 * its top margin. onLayoutChild runs the parent's normal layout. onMeasureChild subtracts the
 * dependencies' summed heights for match-parent and wrap-content children.
 */
package elritix.io.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import java.util.List;

public class BelowAnchorBehavior extends CoordinatorLayout.Behavior<View> {
    public float anchorBottom;

    public BelowAnchorBehavior() {}

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout layout, View child, View dependency) {
        this.anchorBottom = dependency.getBottom();
        // The child's layout params must be MarginLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        child.setY(this.anchorBottom + marginLayoutParams.topMargin);
        return true;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        return true;
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int height = child.getLayoutParams().height;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; fixed heights skip to default measuring.
        if (height == -1 || height == -2) {
            List<View> dependencies = parent.getDependencies(child);
            int childTotalHeight = 0;
            for (int index = 0; index < dependencies.size(); index++) {
                childTotalHeight += dependencies.get(index).getMeasuredHeight();
            }
            if (childTotalHeight > 0) {
                // Example: a 1000 px parent spec and 200 px of dependencies leave 800 px. That is
                // an exact size for match-parent and an upper bound for wrap-content.
                int parentAvailableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec) - childTotalHeight;
                int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentAvailableHeight, height == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, childHeightMeasureSpec, heightUsed);
                return true;
            }
        }
        // Returning false lets CoordinatorLayout measure the child itself, also while the
        // dependencies have no height yet.
        return false;
    }

    public BelowAnchorBehavior(Context context, AttributeSet attrs) {}
}
