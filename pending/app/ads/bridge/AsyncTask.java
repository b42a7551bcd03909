/*
 * Base for work run through an executor. Subclasses implement doWork, and runAsync hands a
 * RunnableAdapter built around this object to zzcbg.zza, returning the j0_2 it gives back.
 */
package app.ads.bridge;

import com.google.android.gms.internal.ads.zzcbg;

import runnables.RunnableAdapter;

public abstract class AsyncTask {
   private final Runnable task;
   /**
    * Volatile, so a thread stored by setWorkerThread is seen by other threads without extra
    * locking.
    */
   private volatile Thread workerThread;

   public AsyncTask() {
      this.task = new RunnableAdapter(this, 25);
   }

   public abstract void doWork();

   public com.google.common.util.concurrent.j0_2 runAsync() {
      return zzcbg.zza.zza(this.task);
   }

   public static void setWorkerThread(AsyncTask owner, Thread thread) {
      owner.workerThread = thread;
   }
}
