/*
 * A FrameLayout that inflates the reader guide layout, adds it as a child and keeps its binding,
 * so callers can set the tip text and store the animators that move the guide. It never starts or
 * cancels any animator itself. The three animator fields are only holders, and only guideAnimator
 * has accessors.
 */
package com.velnolor.app.ui.reader;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.util.ModelMappersKt;
import databinding.GuideBinding;
import app.book.db.ScreenUtils;

import com.velnolor.app.R;

public final class GuideLayout extends FrameLayout {
    public final GuideBinding binding;
    public ObjectAnimator guideAnimator;
    public ObjectAnimator hideAnimator;
    public ObjectAnimator tipAnimator;
    public final float bottomMargin;

    public GuideLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ModelMappersKt.requireParameterNotNull(context, "context");
        // attrs must be non-null, so the view can be built by XML inflation but not with a null
        // attribute set.
        ModelMappersKt.requireParameterNotNull(attributeSet, "attrs");
        // attachToRoot is false, so the view is added by the addView call below before the binding
        // is taken.
        View view = LayoutInflater.from(context).inflate(R.layout.reader_guide_layout, this, false);
        addView(view);
        GuideBinding bind = GuideBinding.bind(view);
        ModelMappersKt.requireNotNullNamed(bind, "inflate(...)");
        this.binding = bind;
        this.bottomMargin = ScreenUtils.dpToPx(40.0f);
    }

    public final void setGuideTips(String tips) {
        ModelMappersKt.requireParameterNotNull(tips, "tips");
        this.binding.tipsText.setText(tips);
    }

    /** How far (px) the guide finger slides in from: the 40dp bottom margin. */
    public final float getFingerOffset() {
        return bottomMargin;
    }

    /** The finger's entry animator under the name the reader sets it by. */
    public final ObjectAnimator getAnimator() {
        return guideAnimator;
    }

    public final void setAnimator(ObjectAnimator animator) {
        this.guideAnimator = animator;
    }
}
