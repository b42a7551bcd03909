/*
 * Adds cutout handling and a volume lookup to the dialog chain. markVisible acts only when flag
 * zzbci.zzbe is on, no cutout bounds have been stored yet, and the activity is not in multi-window
 * mode. In that case it sets the window's layoutInDisplayCutoutMode to 1 and installs a
 * CutoutInsetsListener on the decor view. That listener later records the bounds and switches the
 * mode to 2. getVolumeLevel defers to ApiHelper.
 */
package app.ads.bridge;

import android.app.Activity;
import android.media.AudioManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.google.android.gms.internal.ads.zzbca;
import com.google.android.gms.internal.ads.zzbcg;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzcac;

import compat.ApiHelper;
import core.AppCore;
import adsconfig.AdsConfigHolder;

public class ImmersiveDialog extends NotificationDialog {
   @Override
   public final void markVisible(Activity activity) {
      zzbca zzbe = zzbci.zzbe;
      zzbcg flags = AdsConfigHolder.instance.flags;
      if((Boolean)flags.zzb(zzbe)) {
         zzcac adState = AppCore.instance.adState;
         // Once the listener has stored bounds, even an empty string, this test fails, so the
         // listener is installed only until the first inset pass records them.
         if(((ScreenCutoutStore)adState.zzh()).getCutoutBounds() == null && !activity.isInMultiWindowMode()) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            if(1 != attributes.layoutInDisplayCutoutMode) {
               // The attributes are set only when the mode is not already 1, which avoids a
               // needless setAttributes call.
               ApiHelper.setCutoutMode(attributes, 1);
               window.setAttributes(attributes);
            }

            View decorView = activity.getWindow().getDecorView();
            CutoutInsetsListener listener = new CutoutInsetsListener(activity);
            decorView.setOnApplyWindowInsetsListener(listener);
            return;
         }
      }

   }

   @Override
   public final int getVolumeLevel(AudioManager audioManager) {
      return ApiHelper.getVolumeLevel(audioManager);
   }

   public ImmersiveDialog(WelvaNoHelpers helpers) {
      super(helpers);
   }
}
