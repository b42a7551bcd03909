/*
 * Drives the four slide transitions between steps of the email settings flow, one listener per
 * animator, with the id choosing the transition: 0 enters from the left, 1 enters from the right,
 * 2 exits to the left, and any other value exits to the right. On start, an entering view is
 * placed one screen width off screen and made visible. On end, an exiting view is hidden and its
 * translation and alpha are reset. On end or cancel, the fragment's matching animator field is set
 * to null.
 */
package com.velnolor.app.ui.settings.email;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmailAnimatorListener implements Animator.AnimatorListener {
    public final int $id;
    public final EmailBaseFragment baseFragment;
    public final View view;

    public EmailAnimatorListener(EmailBaseFragment baseFragment, ConstraintLayout constraintLayout, int id) {
        this.$id = id;
        this.baseFragment = baseFragment;
        this.view = constraintLayout;
    }

    /**
     * Produces the same fields as the other constructor; only the order of the first two
     * parameters is swapped.
     */
    public EmailAnimatorListener(ConstraintLayout constraintLayout, EmailBaseFragment baseFragment, int id) {
        this.$id = id;
        this.view = constraintLayout;
        this.baseFragment = baseFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int $id = this.$id;
        EmailBaseFragment baseFragment = this.baseFragment;
        switch ($id) {
            case 0:
                // Cancel only clears the reference. The view keeps whatever translation, alpha and
                // visibility it had at that moment.
                baseFragment.enterFromLeftAnimator = null;
                return;
            case 1:
                baseFragment.enterFromRightAnimator = null;
                return;
            case 2:
                baseFragment.exitToLeftAnimator = null;
                return;
            default:
                baseFragment.exitToRightAnimator = null;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int $id = this.$id;
        View v = view;
        EmailBaseFragment baseFragment = this.baseFragment;
        switch ($id) {
            case 0:
                baseFragment.enterFromLeftAnimator = null;
                return;
            case 1:
                baseFragment.enterFromRightAnimator = null;
                return;
            case 2:
                // Resetting translation and alpha after hiding leaves the view ready for a later
                // enter animation, which sets only translation and visibility.
                v.setVisibility(8);
                v.setTranslationX(0.0F);
                v.setAlpha(1.0F);
                baseFragment.exitToLeftAnimator = null;
                return;
            default:
                v.setVisibility(8);
                v.setTranslationX(0.0F);
                v.setAlpha(1.0F);
                baseFragment.exitToRightAnimator = null;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        EmailBaseFragment baseFragment;
        int $id = this.$id;
        View v = view;
        switch ($id) {
            case 0:
                baseFragment = this.baseFragment;
                int defaultType = EmailBaseFragment.DEFAULT_TYPE;
                // The view starts one full screen width to the left. With a 1080 px width,
                // translationX is -1080.
                v.setTranslationX(-((float) baseFragment.getScreenWidth()));
                v.setVisibility(0);
                return;
            case 1:
                baseFragment = this.baseFragment;
                defaultType = EmailBaseFragment.DEFAULT_TYPE;
                v.setTranslationX((float) baseFragment.getScreenWidth());
                v.setVisibility(0);
                return;
            // Exit transitions need no setup at start.
            default:
                return;
        }
    }
}
