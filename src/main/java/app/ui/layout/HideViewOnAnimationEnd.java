/*
 * Animator listener that sets its view to GONE when an animation ends, but only while the fragment
 * is still visible.
 */
package app.ui.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.util.ModelMappersKt;

public final class HideViewOnAnimationEnd extends AnimatorListenerAdapter {
    public final int type;
    public final Fragment fragment;
    public final View view;

    public HideViewOnAnimationEnd(Fragment fragment, FrameLayout frameLayout, int type) {
        this.type = type;
        this.fragment = fragment;
        this.view = frameLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Every type value takes the same path.
        switch (this.type) {
            case 0:
                ModelMappersKt.requireParameterNotNull(animation, "animation");
                if (this.fragment.isVisible()) {
                    // 8 is View.GONE. If the fragment is no longer visible, the view is left as it
                    // is.
                    this.view.setVisibility(8);
                    return;
                }
                return;
            default:
                ModelMappersKt.requireParameterNotNull(animation, "animation");
                if (this.fragment.isVisible()) {
                    this.view.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
