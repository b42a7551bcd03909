/*
 * Lets an action through at most once per interval, timed with SystemClock.elapsedRealtime and
 * checked under a private lock.
 */
package app.ads.bridge;

import android.os.SystemClock;

import core.AppCore;

public final class RateLimiter {
   /**
    * Long.MIN_VALUE lets the first call pass, because MIN_VALUE plus any non-negative interval
    * stays far below any clock reading.
    */
   public long lastRun = Long.MIN_VALUE;
   public final Object lock = new Object();
   public long intervalMs;

   public RateLimiter(long interval) {
      this.intervalMs = interval;
   }

   public final boolean isIntervalElapsed() {
      synchronized(this.lock) {
         AppCore.instance.clock.getClass();
         long now = SystemClock.elapsedRealtime();
         long previous = this.lastRun;
         // Example: with interval 1000 and lastRun 5000, a call at 5999 returns false. A call at
         // 6000 returns true and moves lastRun to 6000.
         if(previous + this.intervalMs <= now) {
            this.lastRun = now;
            return true;
         } else {
            return false;
         }
      }
   }
}
