/*
 * Relays adapter change notifications to one of two targets, chosen by the constructor used. With
 * a DiscoverPagerAdapter (kind 0), every notification becomes refresh(true). With an
 * EpoxyVisibilityTracker (kind 1), a clears the tracker's b and c collections, while c, d and e
 * rewrite the b values of entries in tracker.c to shift or move them, setting tracker.i when
 * something changes. The tracker branches act only when tracker.f has an adapter of type g_2.
 */
package app.callback;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;

import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.EpoxyVisibilityTracker;

import java.util.Iterator;

public final class EpochDataObserver extends e1_2  {

   public final Object target;
   /**
    * 0 means the pager adapter target and 1 means the tracker; every switch treats any non-zero
    * value as the tracker.
    */
   public final int kind;

   public EpochDataObserver(EpoxyVisibilityTracker tracker) {
      this.kind = 1;
      this.target = tracker;
   }

   public static boolean isNotEpoxyAdapter(RecyclerView recyclerView) {
      // A null view, a view with no adapter, or an adapter of any other type all return true.
      return recyclerView == null || !(recyclerView.getAdapter() instanceof com.airbnb.epoxy.g_2);
   }

   @Override
   public final void a() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((DiscoverPagerAdapter)target).refresh(true);
            break;
         default:
            EpoxyVisibilityTracker tracker = (EpoxyVisibilityTracker)target;
            // For the tracker, both collections are cleared and i is set, but only when the
            // adapter check passes.
            if (!isNotEpoxyAdapter(tracker.f)) {
               tracker.b.clear();
               tracker.c.clear();
               tracker.i = true;
            }
      }

   }

   @Override
   public final void b(int positionStart, int itemCount, Object payload) {
      // For the tracker kind this does nothing in effect, because dispatchChange acts only for
      // kind 0.
      switch (this.kind) {
         case 0:
            this.a();
            break;
         default:
            this.dispatchChange();
      }

   }

   @Override
   public final void c(int positionStart, int itemCount) {
      switch (this.kind) {
         case 0:
            this.a();
            break;
         default:
            EpoxyVisibilityTracker tracker = (EpoxyVisibilityTracker)this.target;
            if (!isNotEpoxyAdapter(tracker.f)) {
               Iterator iterator = tracker.c.iterator();

               while(iterator.hasNext()) {
                  k0_2 visibilityItem = (k0_2)iterator.next();
                  // With positionStart 3 and itemCount 2, an entry at 3 moves to 5 and an entry at
                  // 1 stays.
                  if (visibilityItem.b >= positionStart) {
                     tracker.i = true;
                     visibilityItem.b += itemCount;
                  }
               }
            }
      }

   }

   @Override
   public final void d(int fromPosition, int toPosition) {
      switch (this.kind) {
         case 0:
            this.a();
            break;
         default:
            EpoxyVisibilityTracker tracker = (EpoxyVisibilityTracker)this.target;
            boolean notEpoxy = isNotEpoxyAdapter(tracker.f);
            if (!notEpoxy && !isNotEpoxyAdapter(tracker.f)) {
               Iterator iterator = tracker.c.iterator();

               // Entries are updated as for a single moved item. From 2 to 5, the entry at 2 goes
               // to 5 and those at 3..5 drop to 2..4. From 5 to 2, the entry at 5 goes to 2 and
               // those at 2..4 rise to 3..5.
               while(iterator.hasNext()) {
                  k0_2 visibilityItem = (k0_2)iterator.next();
                  int position = visibilityItem.b;
                  if (position == fromPosition) {
                     visibilityItem.b = toPosition - fromPosition + position;
                     tracker.i = true;
                  } else if (fromPosition < toPosition) {
                     if (fromPosition + 1 <= position && position <= toPosition) {
                        visibilityItem.b = position - 1;
                        tracker.i = true;
                     }
                  } else if (fromPosition > toPosition && toPosition <= position && position < fromPosition) {
                     int newPosition = position + 1;
                     visibilityItem.b = newPosition;
                     tracker.i = true;
                  }
               }
            }
      }

   }

   @Override
   public final void e(int positionStart, int itemCount) {
      switch (this.kind) {
         case 0:
            this.a();
            break;
         default:
            EpoxyVisibilityTracker tracker = (EpoxyVisibilityTracker)this.target;
            if (!isNotEpoxyAdapter(tracker.f)) {
               Iterator iterator = tracker.c.iterator();

               while(iterator.hasNext()) {
                  k0_2 visibilityItem = (k0_2)iterator.next();
                  // Entries at or after positionStart drop by itemCount; with positionStart 3 and
                  // itemCount 2, an entry at 7 becomes 5.
                  if (visibilityItem.b >= positionStart) {
                     tracker.i = true;
                     visibilityItem.b += -itemCount;
                  }
               }
            }
      }

   }

   /**
    * Refreshes only for kind 0; for any other kind the call does nothing.
    */
   public final void dispatchChange() {
      switch (this.kind) {
         case 0:
            this.a();
         default:
      }
   }

   public EpochDataObserver(DiscoverPagerAdapter adapter) {
      this.kind = 0;
      this.target = adapter;
   }
}
