/*
 * Creates ViewModels reflectively and shows a promotional image pop-in. The two pop-in methods
 * differ only in how the image is supplied and in the flag passed to HideViewOnAnimationEnd. Each
 * one runs a scale bounce and a fade-in for 2000 ms, then a 500 ms fade-out.
 */
package app.book.db;

import com.bumptech.glide.Glide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.ui.layout.HideViewOnAnimationEnd;
import app.util.ModelMappersKt;

public abstract class ViewModelHelper {

    /**
     * A missing or inaccessible no-argument constructor, an abstract class, or a throwing
     * constructor all surface as RuntimeException naming the class. A non-ViewModel class fails
     * the cast with an unwrapped ClassCastException.
     */
    public static ViewModel createViewModel(Class modelClass) {
        ModelMappersKt.requireParameterNotNull(modelClass, "modelClass");
        try {
            Object modelInstance = modelClass.getDeclaredConstructor().newInstance();
            ModelMappersKt.requireNotNullValue(modelInstance, "{\n            modelClass…).newInstance()\n        }");
            return (ViewModel) modelInstance;
        } catch (NoSuchMethodException ex) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
        } catch (InstantiationException ex) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
        } catch (java.lang.reflect.InvocationTargetException ex) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
        }
    }

    public static final void showImageWithAnimation(FrameLayout promoteLayout, AppCompatImageView promoteImage, int promoteFid, Fragment fragment) {
        ModelMappersKt.requireParameterNotNull(fragment, "fragment");
        promoteLayout.setVisibility(View.VISIBLE);
        promoteImage.setImageResource(promoteFid);
        // Seven keyframes about 333 ms apart: full size at 333 ms, 0.75 at 667 ms, 0.85 at 1333
        // ms, then 1 from 1667 ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(promoteImage, "scaleX", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1f);
        animatorX.setDuration(2000);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(promoteImage, "scaleY", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1f);
        animatorY.setDuration(2000);

        ObjectAnimator animatorMv = ObjectAnimator.ofFloat(promoteImage, "alpha", 1f, 0f);
        animatorMv.setDuration(500);

        // Ten keyframes give nine steps of about 222 ms, so the image is opaque after the first
        // step and stays so.
        ObjectAnimator animatorPulsatingMv = ObjectAnimator.ofFloat(promoteImage, "alpha", 0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f);
        animatorPulsatingMv.setDuration(2000);

        AnimatorSet animatorSet = new AnimatorSet();
        // The three 2000 ms animations run together and the fade-out starts when they end, about
        // 2500 ms in all.
        animatorSet.play(animatorX).with(animatorY).with(animatorPulsatingMv).before(animatorMv);
        animatorSet.start();
        animatorSet.addListener(new HideViewOnAnimationEnd(fragment, promoteLayout, 0));
    }

    public static final void showImageUrlWithAnimation(FrameLayout promoteLayout, AppCompatImageView promoteImage, String promoteUrl, Fragment fragment) {
        ModelMappersKt.requireParameterNotNull(fragment, "fragment");
        promoteLayout.setVisibility(View.VISIBLE);

        // Glide loads asynchronously, so the animation can begin before the image shows.
        Glide.with(promoteImage).load(promoteUrl).into(promoteImage);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(promoteImage, "scaleX", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1f);
        animatorX.setDuration(2000);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(promoteImage, "scaleY", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1f);
        animatorY.setDuration(2000);

        ObjectAnimator animatorMv = ObjectAnimator.ofFloat(promoteImage, "alpha", 1f, 0f);
        animatorMv.setDuration(500);

        ObjectAnimator animatorPulsatingMv = ObjectAnimator.ofFloat(promoteImage, "alpha", 0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f);
        animatorPulsatingMv.setDuration(2000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY).with(animatorPulsatingMv).before(animatorMv);
        animatorSet.start();
        animatorSet.addListener(new HideViewOnAnimationEnd(fragment, promoteLayout, 1));
    }

}
