package app.callback;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.e0_2;

import task.RunnableAdapter;

/**
 * Drops a pending handler callback when the lifecycle owner is destroyed.
 */
public final class CancelOnDestroyObserver implements b0_2 {
   public final Handler handler;
   public final Runnable callback;

   public CancelOnDestroyObserver(Handler handler, RunnableAdapter callback) {
      this.handler = handler;
      this.callback = callback;
   }

   @Override
   public final void d(e0_2 owner, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
         // Removing the runnable stops it from running after destroy. The observer then
         // unregisters itself, so it acts only once.
         this.handler.removeCallbacks(this.callback);
         owner.getLifecycle().b(this);
      }

   }
}
