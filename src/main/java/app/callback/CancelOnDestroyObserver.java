/*
 * When the owner reaches ON_DESTROY, removes the runnable from the Handler's queue and then
 * unregisters this observer.
 */
package app.callback;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;


public final class CancelOnDestroyObserver implements LifecycleEventObserver {
   public final Handler handler;
   public final Runnable callback;

   public CancelOnDestroyObserver(Handler handler, Runnable callback) {
      this.handler = handler;
      this.callback = callback;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
         this.handler.removeCallbacks(this.callback);
         // Unregistering means no further lifecycle events reach this observer.
         owner.getLifecycle().removeObserver(this);
      }

   }
}
