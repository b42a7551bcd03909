/*
 * Decides which home-screen items stay visible long enough to be reported as shown. Books,
 * recommend blocks, banners, messages and top-tag books each have their own start-or-cancel
 * method. A visible event starts a one-second main-thread timer, stored in that kind's map under
 * the item's id. An event with show false, arriving before the second is up, removes the timer
 * from the map and from the shared composite, which cancels it. Apart from top-tag books, an id
 * already in that kind's shown set is ignored. The callbacks are wrapped in
 * HomeCallbackDispatcher, and the visibility-change methods near the end forward to these timer
 * methods.
 */
package com.velnolor.app.ui.home;

import androidx.lifecycle.ViewModel;

import app.util.ModelMappersKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;


public final class SensorsAnalyticsViewModel extends ViewModel {
    /**
     * Ids already counted as shown; they are checked before a timer starts or is cancelled. This
     * class only reads and clears these sets and never adds to them.
     */
    public final HashSet shownBookIds;
    public final HashSet shownRecommendIds;
    public final HashSet shownBannerIds;
    public final HashSet shownMessageIds;
    /**
     * Pending book timers by id. A key means a start happened and no cancel has followed yet.
     * Top-tag book timers share this map, so a pending id from either kind blocks a start in the
     * other, and a cancel from either kind removes it.
     */
    public final HashMap bookTimers;

    public final HashMap recommendTimers;
    public final HashMap bannerTimers;
    public final HashMap messageTimers;
    /**
     * Holds every timer's disposable. After onCleared disposes it, RxJava's CompositeDisposable
     * disposes any further add at once.
     */
    public final CompositeDisposable disposables;

    public SensorsAnalyticsViewModel() {
                super();
                shownBookIds = new HashSet();
                shownRecommendIds = new HashSet();
                shownBannerIds = new HashSet();
                shownMessageIds = new HashSet();
                bookTimers = new HashMap();
                recommendTimers = new HashMap();
                bannerTimers = new HashMap();
                messageTimers = new HashMap();
                disposables = new CompositeDisposable();
            }

    /**
     * Disposing the composite stops every pending timer, banner and message ones included. Only
     * the book and recommend maps and sets are emptied.
     */
    @Override
    public final void onCleared() {
        disposables.dispose();
        shownBookIds.clear();
        bookTimers.clear();
        recommendTimers.clear();
        shownRecommendIds.clear();
    }

    // Starts a one-second timer for the banner, or cancels the pending one.
    public final void startBannerShowTimer(String bannerType, String bannerId, String bannerPosition, boolean show, String eventId, String groupId) {
        ModelMappersKt.requireParameterNotNull(bannerType, "bannerType");
        ModelMappersKt.requireParameterNotNull(bannerId, "bannerId");
        ModelMappersKt.requireParameterNotNull(bannerPosition, "bannerPosition");
        ModelMappersKt.requireParameterNotNull(eventId, "eventId");
        ModelMappersKt.requireParameterNotNull(groupId, "groupId");
        HashSet shownIds = shownBannerIds;
        // An id in shownBannerIds is ignored for both start and cancel, so any timer still stored
        // for it is left running.
        if (!shownIds.contains(bannerId)) {
            HashMap timers = bannerTimers;
            CompositeDisposable composite = disposables;
            Disposable disposable;
            if (show) {
                // A start happens only when no disposable is stored, so repeated visible events
                // within the second keep the first timer and do not restart the count.
                if (timers.get(bannerId) == null) {
                    // The timer emits once after 1000 ms on the main thread, and doOnNext runs the
                    // callback there. subscribe() starts it and returns the disposable that can
                    // cancel it.
                    Observable timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
                    BannerShowTimer onTimer = new BannerShowTimer(bannerType, bannerId, bannerPosition, eventId, groupId, this);
                    Observable timerObservable = timer.doOnNext(new HomeCallbackDispatcher(18, onTimer));
                    disposable = timerObservable.subscribe();
                    timers.put(bannerId, disposable);
                    composite.add(disposable);
                }
            } else {
                // Removing the entry from the map lets a later visible event start a fresh timer.
                // CompositeDisposable.remove also disposes the timer, so a callback that has not
                // run yet never runs.
                disposable = (Disposable)timers.remove(bannerId);
                if (disposable != null) {
                    composite.remove(disposable);
                }
            }
        }
    }

    /**
     * Follows the same start and cancel rules as the banner timer, keyed by sensorData.bookId. The
     * page and the whole ItemSensorData go to the callback.
     */
    public final void startOrCancelBookShowTimer(boolean showTimer, String page, ItemSensorData sensorData) {
        ModelMappersKt.requireParameterNotNull(page, "page");
        ModelMappersKt.requireParameterNotNull(sensorData, "sensorData");
        HashSet shownIds = shownBookIds;
        String bookId = sensorData.bookId;
        Disposable disposable;
        if (!shownIds.contains(bookId)) {
            HashMap timers = bookTimers;
            CompositeDisposable composite = disposables;
            if (showTimer) {

                if (timers.get(bookId) == null) {

                    Observable timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
                    BookShowTimer onTimer = new BookShowTimer(sensorData, page, this, bookId);
                    Observable timerObservable = timer.doOnNext(new HomeCallbackDispatcher(17, onTimer));
                    disposable = timerObservable.subscribe();
                    timers.put(bookId, disposable);
                    composite.add(disposable);
                }
            } else {
                disposable = (Disposable)timers.remove(bookId);
                if (disposable != null) {
                    composite.remove(disposable);
                }
            }
        }
    }

    /**
     * Keyed by messageId. Its callback goes through HomeCallbackDispatcher type 20, which has no
     * case of its own and runs in the default branch.
     */
    public final void startOrCancelMessageShowTimer(boolean show, String messageId, String messageType, String extraInfo, boolean firstOption, boolean secondOption) {
        ModelMappersKt.requireParameterNotNull(messageId, "messageId");
        ModelMappersKt.requireParameterNotNull(messageType, "messageType");
        if (!shownMessageIds.contains(messageId)) {
            HashMap timers = messageTimers;
            CompositeDisposable composite = disposables;
            Disposable disposable;
            if (show) {

                if (timers.get(messageId) == null) {

                    Observable timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
                    MessageShowTimer onTimer = new MessageShowTimer(messageId, messageType, extraInfo, firstOption, secondOption, this);
                    Observable timerObservable = timer.doOnNext(new HomeCallbackDispatcher(20, onTimer));
                    disposable = timerObservable.subscribe();
                    timers.put(messageId, disposable);
                    composite.add(disposable);
                }
            } else {
                disposable = (Disposable)timers.remove(messageId);
                if (disposable != null) {
                    composite.remove(disposable);
                }
            }
        }
    }

    /**
     * No shown set is checked here, so only a pending entry in the shared bookTimers map blocks a
     * start. The page given to the callback is always "home".
     */
    public final void startOrCancelTopTagBookShowTimer(String bookId, boolean show, String tag) {
        ModelMappersKt.requireParameterNotNull(bookId, "bookId");
        ModelMappersKt.requireParameterNotNull(tag, "tag");
        HashMap timers = bookTimers;
        CompositeDisposable composite = disposables;
        Disposable disposable;
        if (show) {
            if (timers.get(bookId) == null) {
                Observable timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
                TopTagBookShowTimer onTimer = new TopTagBookShowTimer("home", bookId, tag, this);
                Observable timerObservable = timer.doOnNext(new HomeCallbackDispatcher(16, onTimer));
                disposable = timerObservable.subscribe();
                timers.put(bookId, disposable);
                composite.add(disposable);
            }
        } else {
            disposable = (Disposable)timers.remove(bookId);
            if (disposable != null) {
                composite.remove(disposable);
            }
        }
    }

    /**
     * Recommend blocks are keyed by recommendId, and the position and page go to the callback with
     * it.
     */
    public final void startRecommendShowTimer(String recommendId, int position, String page, boolean show) {
        ModelMappersKt.requireParameterNotNull(recommendId, "recommendId");
        ModelMappersKt.requireParameterNotNull(page, "page");
        if (!shownRecommendIds.contains(recommendId)) {
            HashMap timers = recommendTimers;
            CompositeDisposable composite = disposables;
            Disposable disposable;
            if (show) {
                if (timers.get(recommendId) == null) {
                    Observable timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
                    RecommendShowTimer onTimer = new RecommendShowTimer(recommendId, page, position, this);
                    Observable timerObservable = timer.doOnNext(new HomeCallbackDispatcher(19, onTimer));
                    disposable = timerObservable.subscribe();
                    timers.put(recommendId, disposable);
                    composite.add(disposable);
                }
            } else {
                disposable = (Disposable)timers.remove(recommendId);
                if (disposable != null) {
                    composite.remove(disposable);
                }
            }
        }
    }

    // The names the store screens report visibility changes by; each starts or cancels the
    // matching show timer above.
    public final void onBookVisibleChange(boolean visible, String page, ItemSensorData sensorData) {
        startOrCancelBookShowTimer(visible, page, sensorData);
    }

    public final void bookExposure(boolean visible, String page, ItemSensorData sensorData) {
        startOrCancelBookShowTimer(visible, page, sensorData);
    }

    /**
     * A book's full-visibility event drives its recommend block's timer, keyed by recommendId, not
     * a book timer.
     */
    public final void onBookFullVisibleChange(String recommendId, int position, String page, boolean visible) {
        startRecommendShowTimer(recommendId, position, page, visible);
    }

    public final void onBannerVisibleChange(String bannerType, String bannerId, String bannerPosition, boolean visible, String eventId, String groupId) {
        startBannerShowTimer(bannerType, bannerId, bannerPosition, visible, eventId, groupId);
    }

    public final void onTopTagBookVisibleChange(String bookId, boolean visible, String tag) {
        startOrCancelTopTagBookShowTimer(bookId, visible, tag);
    }

    /**
     * Reports the click on a recommended book: its block (recommendId), its position in the
     * block and the page it was on. bookId is the numeric id; bookIdText the id reported.
     */
    public final void bookClick(String recommendId, int position, int bookId, String bookIdText, String page) {
        // Passes position, recommendId, page and bookIdText, with 0 first and null for the other
        // four arguments. No timer or shown set is involved, so this call is made on every click.
        group.deny.app.analytics.SensorsAnalytics.bookClick(0, position, recommendId, page, null, bookIdText, null, null, null);
    }
}
