/*
 * Routes ViewPager2 page events to a target chosen by an integer kind fixed at construction. Kind
 * 0 refreshes a DiscoverPagerAdapter on selection and on scroll-state changes. Kind 1 fans every
 * event out to a list of callbacks. Kind 2 reports the selected book's id to a detail pager item,
 * and kind 3 logs a ranking view event when page 0 is selected. Other kinds forward events to a
 * MagicIndicator's navigator. onPageScrolled acts only for kinds 1 and 4, and
 * onPageScrollStateChanged only for kinds 0, 1 and 4.
 */
package app.callback;

import com.facebook.appevents.AppEventsLogger;
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailTopViewPagerItem;
import com.velnolor.app.ui.discover.DiscoverFragment;

import group.deny.app.analytics.SensorsAnalytics;
import group.deny.platform_google.AnalyticsTracker;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.RecommendBook2;

import navigator.PagerNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import app.util.ModelMappersKt;

public final class DispatchingPageCallback extends OnPageChangeCallback {
   /**
    * Its type follows kind: DiscoverPagerAdapter, a List of callbacks, DetailTopViewPagerItem,
    * DiscoverFragment or MagicIndicator.
    */
   public final Object target;
   public final int kind;

   @Override
   public final void onPageSelected(int p1) {
      int bookId = 0;
      switch (kind) {
         case 0:
            ((DiscoverPagerAdapter)target).refresh(false);
            break;
         case 1:
            try {
               // With the ArrayList from the no-arg constructor, adding or removing callbacks
               // during this loop makes the iterator throw, and that is rethrown as
               // IllegalStateException.
               for (OnPageChangeCallback listener : (List<OnPageChangeCallback>) target) {
                  listener.onPageSelected(p1);
               }
               return;
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
         case 2: {
            DetailTopViewPagerItem item = (DetailTopViewPagerItem)target;
            Function1<Integer, Unit> listenerSelect = item.getListenerSelect();
            if (listenerSelect != null) {
               // The id stays 0 when there are no top books or the entry at this position is null,
               // and the listener is still called with it.
               List books = item.getBookDetailViewPagerInfo().topBooks;
               if (books != null) {
                  RecommendBook2 book = (RecommendBook2) books.get(p1);
                  if (book != null) {
                     bookId = book.bookId;
                  }
               }
               listenerSelect.invoke(bookId);
            }
            break;
         }
         case 3: {
            DiscoverFragment fragment = (DiscoverFragment)target;
            int currentTab = DiscoverFragment.currentTab;
            // Only page 0 is logged, once to the Facebook logger and once to Firebase. A logger
            // that is still null makes the call throw before that logger is used.
            if (p1 == 0) {
               AppEventsLogger fbLogger = SensorsAnalytics.mFbLogger;
               if (fbLogger == null) {
                  ModelMappersKt.throwUninitializedProperty("mFbLogger");
                  throw null;
               }
               fbLogger.logEvent("featured_ranking_view");
               AnalyticsTracker analytics = SensorsAnalytics.mAnalytics;
               if (analytics == null) {
                  ModelMappersKt.throwUninitializedProperty("mAnalytics");
                  throw null;
               }
               analytics.firebaseAnalytics.logEvent(null, "featured_ranking_view");
            }
            break;
         }
         default: {
            // Every kind not matched above arrives here, so its target must be a MagicIndicator;
            // nothing happens when the indicator has no navigator.
            PagerNavigator navigator = ((MagicIndicator)target).a;
            if (navigator != null) {
               ((CommonNavigator)navigator).c(p1);
            }
         }
      }
   }

   /**
    * Builds a kind 1 dispatcher with an empty callback list.
    */
   public DispatchingPageCallback() {
      this.kind = 1;
      this.target = new ArrayList(3);
   }


   @Override
   public final void onPageScrolled(int p1, float p2, int p3) {
      switch (kind) {
         case 1:
            try {
               for (OnPageChangeCallback listener : (List<OnPageChangeCallback>) target) {
                  listener.onPageScrolled(p1, p2, p3);
               }
               return;
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
         case 4: {
            // Passes the position and offset to the navigator's b; the pixel offset is not
            // forwarded.
            PagerNavigator navigator = ((MagicIndicator)target).a;
            if (navigator != null) {
               ((CommonNavigator)navigator).b(p1, p2);
            }
            break;
         }
         default:
      }

   }

   @Override
   public final void onPageScrollStateChanged(int p1) {
      switch (kind) {
         case 0:
            ((DiscoverPagerAdapter)target).refresh(false);
            break;
         case 1:
            try {
               for (OnPageChangeCallback listener : (List<OnPageChangeCallback>) target) {
                  listener.onPageScrollStateChanged(p1);
               }
               return;
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
         case 4: {
            PagerNavigator navigator = ((MagicIndicator)target).a;
            if (navigator != null) {
               CommonNavigator commonNavigator = (CommonNavigator)navigator;
               // The scroll state is stored in f.g only while the navigator's e is non-null.
               if (commonNavigator.e != null) {
                  commonNavigator.f.g = p1;
               }
            }
            break;
         }
         default:
      }

   }

   /**
    * kind must match the target's type, because every handler casts target according to kind.
    */
   public DispatchingPageCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
