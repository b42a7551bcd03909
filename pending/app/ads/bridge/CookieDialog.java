/*
 * Adds a CookieManager lookup to the DialogCallbacks chain. It returns null for uid 0 or 1000, and
 * also whenever CookieManager.getInstance throws, so callers must handle null.
 */
package app.ads.bridge;

import android.os.Process;
import android.webkit.CookieManager;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import app.framework.common.ui.reader_group.dialog.DialogCallbacks;

import com.google.android.gms.internal.ads.zzcat;

import core.AppCore;

public class CookieDialog extends DialogCallbacks {

   public final CookieManager getCookieManager() {
      PermissionUtils utils = AppCore.instance.utils;
      int uid = Process.myUid();
      // Root and system processes get no cookie manager
      if(uid == 0 || uid == 1000) {
         return null;
      } else {
         CookieManager manager;
         try {
            // Catches Throwable rather than only Exception, so errors raised while getting the
            // cookie store also end in null. They are logged and passed to adState.zzt with a tag.
            manager = CookieManager.getInstance();
         } catch (Throwable e) {
            zzcat.zzh("Failed to obtain CookieManager.", e);
            AppCore.instance.adState.zzt(e, "ApiLevelUtil.getCookieManager");

            return null;
         }

         return manager;
      }
   }

   public CookieDialog(WelvaNoHelpers helpers) {
      super(helpers);
   }
}
