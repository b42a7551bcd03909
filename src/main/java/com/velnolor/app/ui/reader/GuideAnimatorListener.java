/*
 * Serves three animation behaviors from one listener, picked by kind. Kind 0 shows the target View
 * when the animation starts, kind 1 shows the guide's tips container at start, and any other kind
 * dismisses the target dialog when the animation ends. target is an Object cast per kind, so
 * callers must pair each kind with a View, a GuideLayout or an AbsDialog. Otherwise the first
 * callback that casts it throws ClassCastException.
 */
package com.velnolor.app.ui.reader;

import android.animation.Animator;
import android.view.View;

import app.util.ModelMappersKt;

import operation.dialog.lib.view.actiondialog.AbsDialog;

public final class GuideAnimatorListener implements Animator.AnimatorListener {
    public final Object target;
    public final int kind;

    public GuideAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The reader guide's finger animation: a kind 1 listener on the guide. */
    public GuideAnimatorListener(GuideLayout guide, View finger) {
        // The finger view is not kept; only the guide is stored as the target.
        this(guide, 1);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                ModelMappersKt.requireParameterNotNull(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                // Only kinds other than 0 and 1 check the animator; those two accept null.
                ModelMappersKt.requireParameterNotNull(animator, "animation");
                ((AbsDialog) this.target).dismiss();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                ModelMappersKt.requireParameterNotNull(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((View) this.target).setVisibility(View.VISIBLE);
                return;
            case 1:
                // Read from the binding at start time, so the container is shown only once the
                // animation actually begins.
                View view = ((GuideLayout) this.target).binding.textTipsContainer;
                ModelMappersKt.requireNotNullNamed(view, "textTipsContainer");
                view.setVisibility(View.VISIBLE);
                return;
            default:
                ModelMappersKt.requireParameterNotNull(animator, "animation");
                return;
        }
    }
}
