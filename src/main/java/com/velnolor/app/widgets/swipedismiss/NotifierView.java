/*
 * A banner view that inflates notifier_view_layout into itself, floats above sibling views through
 * a very large Z plus elevation, and rests off screen above its own top edge. onMeasure pushes it
 * up by its measured height on every pass. Attaching posts NotifierRunnable task 2. hide, or a tap
 * on the banner, slides it back up and runs NotifierRunnable task 1 as the slide starts and task 0
 * as it ends. Setters restyle the icon, message, button listener, margins and day or night
 * colours.
 */
package com.velnolor.app.widgets.swipedismiss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import com.velnolor.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.NotifierViewBinding;

import app.book.db.ScreenUtils;

import java.util.WeakHashMap;

public final class NotifierView extends FrameLayout implements View.OnClickListener {
   public static final int DEFAULT_STATE = 0;
   public final NotifierViewBinding binding;
   public long autoHideDelay;
   /**
    * Status bar height in px, read once at construction.
    */
   public final int maxHeight;

   public NotifierView(Context context) {
      super(context, null, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      this.setId(R.id.notifier_container);
      // Match-parent width and wrap-content height with an 8 dp margin on each side; setMargin
      // later replaces these params wholesale.
      LayoutParams layoutParams = new LayoutParams(-1, -2);
      int margin = ScreenUtils.dpToPxInt(8);
      layoutParams.setMargins(margin, margin, margin, margin);
      this.setLayoutParams(layoutParams);
      // Inflated without a parent, so the layout root's XML params are not applied; addView below
      // gives it this FrameLayout's default params instead.
      NotifierViewBinding binding = NotifierViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.notifier_view_layout, null, false));
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      this.binding = binding;
      this.addView(this.binding.getRoot());
      // Z is set before elevation, so translationZ takes nearly the whole value and the 6 dp
      // elevation adds on top of it.
      ViewCompat.setZ(this, 2.1474836E9F);
      ViewCompat.setElevation(this, ScreenUtils.dpToPx(6.0F));
      // With clipping off, children may draw into the 4 dp padding and past this view's bounds.
      this.setClipToPadding(false);
      this.setClipChildren(false);
      int padding = ScreenUtils.dpToPxInt(4);
      this.setPadding(padding, padding, padding, padding);
      this.setOnClickListener(this);
      this.maxHeight = ScreenUtils.getStatusBarHeight();
   }

   // Slides the view up out of sight.
   public final void hide() {
      // Animates translationY to minus the current height with no delay; a height of 0 leaves the
      // view where it is.
      this.animate().withEndAction(new NotifierRunnable(this, 0)).withStartAction(new NotifierRunnable(this, 1)).translationY((float)(-this.getHeight())).setStartDelay(0L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Posted rather than run at once, so task 2 runs on a later turn of the main loop, after
      // attach has returned.
      this.post(new NotifierRunnable(this, 2));
   }

   @Override
   public final void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      // A cancelled ViewPropertyAnimator skips its end action, so only the new hide's task 0 runs,
      // starting from the current translation.
      this.animate().cancel();
      this.hide();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Stops any slide in progress so its end action does not run after the view has left the
      // window.
      this.animate().cancel();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Each measure pass resets translationY to minus the measured height, so a remeasure while
      // the banner is shown moves it back out of sight.
      this.setTranslationY((float)(-this.getMeasuredHeight()));
   }

   public final void setAutoHide(long delay) {
      this.autoHideDelay = delay;
   }

   public final void setIcon(int resId) {
      this.binding.viewIcon.setImageResource(resId);
   }

   /**
    * The value goes to setMargins unconverted, so it is applied as pixels.
    */
   public final void setMargin(int dps) {
      LayoutParams params = new LayoutParams(-1, -2);
      params.setMargins(dps, dps, dps, dps);
      this.setLayoutParams(params);
   }

   public final void setMessage(CharSequence message) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.binding.viewMessage.setText(message);
   }

   public final void setNightTheme(boolean night) {
      NotifierViewBinding binding = this.binding;
      if (night) {
         binding.cardContent.setCardBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.color_2A292D));
         binding.viewMessage.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
      } else {
         binding.cardContent.setCardBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
         binding.viewMessage.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_333333));
      }
   }

   public final void setOnButtonClickListener(View.OnClickListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      // The listener goes on the inner button only; taps elsewhere on the banner reach onClick and
      // hide it.
      this.binding.viewButton.setOnClickListener(listener);
   }
}
