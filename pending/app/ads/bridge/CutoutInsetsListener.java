/*
 * Records the display cutout's bounding rectangles into the ScreenCutoutStore held by adState the
 * first time insets are applied. It then makes sure the window's layoutInDisplayCutoutMode is 2. A
 * window with no cutout is stored as an empty string. Any non-null value, empty or not, therefore
 * marks the recording as done, and later passes go straight to the mode check.
 */
package app.ads.bridge;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzcac;

import java.util.Iterator;
import java.util.Locale;

import core.AppCore;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
   public final Activity activity;

   public CutoutInsetsListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
      ScreenCutoutStore sw = (ScreenCutoutStore)AppCore.instance.adState.zzh();
      if(sw.getCutoutBounds() == null) {
         DisplayCutout cutout = insets.getDisplayCutout();
         if(cutout != null) {
            zzcac cutouts = AppCore.instance.adState;
            // Bounds are stored as "left,top,right,bottom" entries joined by "|"
            StringBuilder insetsStr = new StringBuilder("");
            Iterator rects = cutout.getBoundingRects().iterator();

            // Example: rects (0,0,100,80) and (900,0,1080,80) give "0,0,100,80|900,0,1080,80". The
            // separator is added only once the builder already holds an entry, so there is never a
            // leading "|".
            while(rects.hasNext()) {
               Rect rect = (Rect)rects.next();
               String oneInset = String.format(Locale.US, "%d,%d,%d,%d", new Object[]{Integer.valueOf(rect.left), Integer.valueOf(rect.top), Integer.valueOf(rect.right), Integer.valueOf(rect.bottom)});
               if(!TextUtils.isEmpty(insetsStr)) {
                  insetsStr.append("|");
               }

               insetsStr.append(oneInset);
            }

            ((ScreenCutoutStore)cutouts.zzh()).setCutoutBounds(insetsStr.toString());
         } else {
            ((ScreenCutoutStore)AppCore.instance.adState.zzh()).setCutoutBounds("");
         }
      }

      Window window = this.activity.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      // Attributes are written back only when the mode differs, so repeated inset passes don't
      // reapply unchanged attributes.
      if(2 != params.layoutInDisplayCutoutMode) {
         compat.ApiHelper.setCutoutMode(params, 2);
         window.setAttributes(params);
      }

      // Hands the insets on to the view's own handling, so normal inset dispatch still happens
      // after the bounds are recorded.
      return v.onApplyWindowInsets(insets);
   }
}
