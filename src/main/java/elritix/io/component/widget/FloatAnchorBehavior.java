/*
 * Places a CoordinatorLayout child so its vertical center sits on a dependency's bottom edge,
 * recomputed each time the dependency changes.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


public class FloatAnchorBehavior extends CoordinatorLayout.Behavior<View> {
    public FloatAnchorBehavior() {}

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float x = dependency.getX();
        float y = dependency.getY();
        float dependencyXDelta = dependency.getTranslationX();
        float dependencyYDelta = dependency.getTranslationY();
        // Example: dependency y 100, height 300, child height 40 and translationY 0 give a top of
        // 380.
        int childTop = (int) (y + dependency.getMeasuredHeight() - child.getMeasuredHeight() / 2 + dependencyYDelta);
        // Offsetting by the difference moves the child without a new layout pass.
        child.offsetTopAndBottom(childTop - child.getTop());
        return true;
    }

    public FloatAnchorBehavior(Context context, AttributeSet attrs) {}
}
