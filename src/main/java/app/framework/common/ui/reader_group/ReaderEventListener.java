/*
 * Receives the events of the reader view, the reader fragment and the activity, and passes them on
 * to a WelvaNoFragment and its BookReaderViewModel. A chapter change copies the cached chapter
 * state into the view model and then drives the follow-up work: interstitial counting, chapter
 * tracking, the chapter index highlight, paragraph comments and the chapter-end ad. Page scrolls
 * update the time-limit badge, the progress bar and the guide state. Navigation preloads
 * neighbouring chapters, and font or spacing changes are written into the reader layout config.
 * The last four methods only forward calls made under other interface names.
 */
package app.framework.common.ui.reader_group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import app.book.db.ScreenUtils;
import app.model.BookEndRelation;
import com.welvano.app.model.PageItem;
import app.util.ModelMappersKt;

import com.velnolor.app.ui.reader.ChapterIndexAdapter;
import com.velnolor.app.ui.reader.ReaderActivityCallback;
import com.velnolor.app.ui.reader.ReaderFragmentCallback;
import com.velnolor.app.ui.reader.ReaderSettingView;
import com.welvano.app.model.PageItem$PageStyle;
import com.welvano.app.view.PageChangeListener;
import com.welvano.app.view.PageScrollListener;
import com.welvano.app.view.PageView;
import com.welvano.app.view.ReaderTapListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.elritix.domain.model.ChapterDetail;

import app.databinding.ReaderBinding;

import group.deny.ad.admob.AdManager;
import group.deny.ad.interstitial.InterstitialActivity;
import group.deny.app.analytics.SensorsAnalytics;

import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;

import org.json.JSONObject;

import reader.state.ChapterReady;
import reader.state.ChapterState;

public final class ReaderEventListener implements ReaderFragmentCallback, ReaderTapListener, PageChangeListener, PageScrollListener, ReaderActivityCallback, com.welvano.app.view.ReaderEventListener, com.welvano.app.view.ChapterSwitchListener {
    /**
     * All the flags, caches and views this listener reads or changes live on the fragment; the
     * listener keeps no state of its own.
     */
    public final WelvaNoFragment fragment;

    public ReaderEventListener(WelvaNoFragment welvaNoFragment) {
        this.fragment = welvaNoFragment;
    }

    @Override
    public void onPageChanged(int position, boolean shouldCount) {
        PageItem$PageStyle pageStyle;
        PageItem currentPageItem;
        try {
            WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
            if (!this.fragment.getReaderViewModel().isPaused) {
                androidx.viewbinding.ViewBinding viewBinding = this.fragment.getBinding();
                ModelMappersKt.requireNotNullValue(viewBinding);
                PageView pageView = ((databinding.ReaderGroupFragBinding) viewBinding).readerPageView.getPageView();
                // pageStyle stays null when there is no page view or no current item, so such a
                // change never counts toward the interstitial.
                if (pageView == null || (currentPageItem = pageView.getCurrentPageItem()) == null) {
                    pageStyle = null;
                } else {
                    pageStyle = currentPageItem.style;
                }
                // A position joins contentChapterIds at most once, and the interstitial opens when
                // the set's size divides evenly by the step. The step is fullscreenFlag when
                // fullscreenStyle is "4", otherwise 1, which makes every qualifying change open
                // it. Example with step 3: positions 10, 11 and 12 give sizes 1, 2 and 3, so it
                // opens on 12. Going back to 12 keeps the size at 3, so it opens again. With style
                // "4", fullscreenFlag must be nonzero because it is the modulus.
                if (pageStyle == PageItem$PageStyle.CONTENT && shouldCount && this.fragment.getAdsFragment().isAdEnabled("reader_fullscreen_native")) {
                    Lazy lazy = this.fragment.contentChapterIds;
                    if (!((Set) lazy.getValue()).contains(position)) {
                        ((Set) lazy.getValue()).add(position);
                    }
                    if (((Set) lazy.getValue()).size() % (ModelMappersKt.equalsNullSafe(this.fragment.fullscreenStyle, "4") ? this.fragment.fullscreenFlag : 1) == 0) {
                        int interstitialCompanion = InterstitialActivity.Companion;
                        Context context = this.fragment.requireContext();
                        ModelMappersKt.requireNotNullNamed(context, "requireContext(...)");
                        // The extra names the ad placement that the interstitial screen should
                        // show.
                        Intent intent = new Intent(context, InterstitialActivity.class);
                        intent.putExtra("ad_page_key", "reader_fullscreen_native");
                        context.startActivity(intent);
                    }
                }
            }
            BookReaderViewModel readerViewModel = this.fragment.getReaderViewModel();
            ChapterState chapterState = (ChapterState) readerViewModel.chapterCache.get(position);
            // A ready chapter also stores its content and adds its id to readChapterIds, using
            // 0 when chapter is null. Other states only update the current chapter and
            // chapterCount. A missing entry leaves the view model unchanged.
            if (chapterState instanceof ChapterReady) {
                readerViewModel.currentChapter = chapterState;
                ChapterReady chapterReady = (ChapterReady) chapterState;
                readerViewModel.chapterDetail = chapterReady.content;
                Set readChapterIds = readerViewModel.readChapterIds;
                ChapterDetail chapter = chapterState.chapter;
                readChapterIds.add(chapter != null ? chapter.getId() : 0);
                readerViewModel.chapterCount = chapterReady.chapterId;
            } else if (chapterState != null) {
                readerViewModel.currentChapter = chapterState;
                readerViewModel.chapterCount = chapterState.chapterId;
            }
            // This is read after the sync, so it is the cached state for position when one exists,
            // otherwise the chapter that was current before.
            ChapterState currentChapter = this.fragment.getReaderViewModel().getCurrentChapter();
            ChapterDetail detail = currentChapter.chapter;
            if (detail != null) {
                detail.getName();
            }
            WelvaNoFragment welvaNoFragment2 = this.fragment;
            // The fragment's remembered chapterId is cleared to 0 as soon as a different chapter
            // is shown.
            if (welvaNoFragment2.chapterId != currentChapter.chapterId) {
                welvaNoFragment2.chapterId = 0;
            }
            // Chapter id -1 triggers the book-start handling unless isPageFirst is set;
            // onPageScrolled makes the same check.
            if (currentChapter.chapterId == -1 && !welvaNoFragment2.isPageFirst) {
                WelvaNoFragment.onReachBookStart(welvaNoFragment2);
            }
            int chapterId = currentChapter.chapterId;
            // Negative chapter ids skip everything below: tracking, the index highlight, comments
            // and ads.
            if (chapterId >= 0) {
                // A newly shown chapter is tracked and reported as shown. The chapter equal to
                // lastRequestedChapterId instead sends reader_continue_show, but only when
                // commentSubject holds a non-empty bookId and the analytics API has been set up.
                if (chapterId != this.fragment.getReaderViewModel().lastRequestedChapterId) {
                    WelvaNoFragment.trackChapter(this.fragment, chapterId);
                    WelvaNoFragment.onChapterShown(this.fragment, chapterId);
                } else {
                    BookEndRelation bookEndRelation = (BookEndRelation) this.fragment.getReaderViewModel().commentSubject.getValue();
                    if (bookEndRelation != null) {
                        String str = bookEndRelation.bookId;
                        if (str != null && str.length() > 0) {
                            String string = String.valueOf(this.fragment.getBookId());
                            // The subject is read a second time for the linked id and checked
                            // again before the event is built.
                            BookEndRelation bookEndRelation2 = (BookEndRelation) this.fragment.getReaderViewModel().commentSubject.getValue();
                            String str2 = bookEndRelation2 != null ? bookEndRelation2.bookId : null;
                            ModelMappersKt.requireNotNullValue(str2);
                            ModelMappersKt.requireParameterNotNull(string, "bookId");
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("book_id", string);
                            jSONObject.put("linked_book_id", str2);
                            SensorsDataAPI sensorsDataAPI = SensorsAnalytics.sensorsApi;
                            if (sensorsDataAPI != null) {
                                sensorsDataAPI.track("reader_continue_show", jSONObject);
                            }
                        }
                    }
                }
                ChapterIndexAdapter chapterIndexAdapter = this.fragment.mAdapter;
                if (chapterIndexAdapter == null) {
                    // mAdapter must be assigned before any chapter with id 0 or above is shown;
                    // otherwise this path ends in a throw.
                    ModelMappersKt.throwUninitializedProperty("mAdapter");
                    throw null;
                }
                chapterIndexAdapter.currentChapterId = chapterId;
                // A full refresh redraws both the row that loses the highlight and the row that
                // gains it.
                chapterIndexAdapter.notifyDataSetChanged();
                // A hit in readLogCache shows that chapter's comments at once as a (chapterId,
                // map) pair; a miss asks the view model to load them.
                Map map = (Map) this.fragment.getReaderViewModel().readLogCache.get(chapterId);
                if (map != null) {
                    WelvaNoFragment.showParagraphComments(this.fragment, new Pair(Integer.valueOf(chapterId), map));
                } else {
                    this.fragment.getReaderViewModel().loadParagraphComments(chapterId);
                }
                WelvaNoFragment welvaNoFragment3 = this.fragment;
                if (welvaNoFragment3.isEnabled) {
                    // pageMode grows by one for each qualifying chapter change while isEnabled,
                    // before the guide is asked to show.
                    welvaNoFragment3.pageMode++;
                    welvaNoFragment3.showReadingModeGuide();
                }
                AdManager adManagerF2 = this.fragment.getAdsFragment().getAdManager();
                adManagerF2.getClass();
                // The chapter-end ad loads only when a non-empty id is configured for it;
                // updateChapterEndAd runs either way.
                String str3 = (String) adManagerF2.pageAdIds.get("chapter_end");
                if (str3 != null && str3.length() != 0) {
                    adManagerF2.loadAd("chapter_end", str3);
                }
                this.fragment.updateChapterEndAd();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onThemeChanged(int value) {
        WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
        // value is taken as dp and turned into pixels, and the config is applied right after it is
        // set.
        this.fragment.getReaderLayout().config.setSpacing(ScreenUtils.dpToPx(value));
        this.fragment.getReaderLayout().config.apply();
    }

    @Override
    public void onPageScrolled(int pageIndex, int pageCount, int chapterId, PageItem$PageStyle pageType) {
        ModelMappersKt.requireParameterNotNull(pageType, "pageType");
        WelvaNoFragment welvaNoFragment = this.fragment;
        // The last reported page style is kept on the fragment for later reads.
        welvaNoFragment.pageStyle = pageType;
        View limitTime = WelvaNoFragment.requireBinding(welvaNoFragment).limitTime;
        ModelMappersKt.requireNotNullNamed(limitTime, "limitTime");
        // 0 is VISIBLE and 8 is GONE. The badge shows only when the current chapter is not -1 and
        // the fragment has loaded.
        limitTime.setVisibility(this.fragment.getReaderViewModel().getCurrentChapter().chapterId != -1 && this.fragment.isLoaded ? 0 : 8);
        WelvaNoFragment welvaNoFragment2 = this.fragment;
        if (!welvaNoFragment2.isRealRead) {
            welvaNoFragment2.isRealRead = true;
        }
        // While the chapter is untracked, only a middle page tracks it. With pageCount 10, indexes
        // 1 to 8 track it, while 0 and 9 do not. A one-page chapter never tracks here, because
        // index 0 is excluded.
        if (!welvaNoFragment2.isChapterTracked && pageIndex != 0 && pageIndex != pageCount - 1) {
            WelvaNoFragment.trackChapter(welvaNoFragment2, chapterId);
        }
        if (chapterId == -1 && !welvaNoFragment2.isPageFirst) {
            WelvaNoFragment.onReachBookStart(welvaNoFragment2);
        }
        WelvaNoFragment welvaNoFragment3 = this.fragment;
        // The first scroll after isFirstResume is cleared reports the chapter as shown once, then
        // sets the flag.
        if (!welvaNoFragment3.isFirstResume) {
            WelvaNoFragment.onChapterShown(welvaNoFragment3, chapterId);
            this.fragment.isFirstResume = true;
        }
        // The progress bar runs from the first page to the last one of the chapter.
        ReaderSettingView settingView = WelvaNoFragment.requireBinding(welvaNoFragment3).readerMenu;
        // A negative index makes the layout INVISIBLE (4), which keeps its space; otherwise it is
        // VISIBLE.
        settingView.getProgressLayout().setVisibility(pageIndex < 0 ? 4 : 0);
        ProgressBar progressBar = settingView.progressBar;
        // With 10 pages the max is 9, so index 9 fills the bar. A single page gives max 0.
        progressBar.setMax(pageCount - 1);
        progressBar.setProgress(pageIndex);
        // guideState takes the raw page index before the guide is given a chance to show.
        this.fragment.guideState = pageIndex;
        if (this.fragment.isEnabled) {
            this.fragment.showReadingModeGuide();
        }
    }

    @Override
    public void onCommentsClick() {
        // The comment action runs only through runIfLoggedIn, with request code 100 and source
        // "reader".
        this.fragment.runIfLoggedIn(100, "reader", new SendCommentsAction(this.fragment));
    }

    @Override
    public void onFontSizeChanged(int size) {
        // The sp size is converted to pixels and truncated to an int. Two sizes that land on the
        // same pixel value count as no change, so there is no apply and no font_size event.
        int iSpToPx = (int) ScreenUtils.spToPx(size);
        WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
        if (this.fragment.getReaderLayout().config.getTextSize() == iSpToPx) {
            return;
        }
        this.fragment.getReaderLayout().config.setTextSize(iSpToPx);
        this.fragment.getReaderLayout().config.apply();
        SensorsAnalytics.trackValueOnly("font_size", String.valueOf(iSpToPx));
    }

    @Override
    public void onChapterNavigate(int direction) {
        WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
        ChapterState currentChapter = this.fragment.getReaderViewModel().getCurrentChapter();
        this.fragment.getReaderViewModel().getCurrentChapter();
        if (direction != -1) {
            if (direction == 0) {
                Integer preChapterId = currentChapter.preChapterId;
                if (preChapterId == null) {
                    preChapterId = (Integer) this.fragment.getReaderViewModel().getAdjacentChapterIds(this.fragment.getReaderViewModel().getCurrentChapter().chapterId).getFirst();
                }
                Integer nextId = currentChapter.nextChapterId;
                if (nextId == null) {
                    nextId = (Integer) this.fragment.getReaderViewModel().getAdjacentChapterIds(this.fragment.getReaderViewModel().getCurrentChapter().chapterId).getSecond();
                }
                if (nextId != null) {
                    this.fragment.getReaderViewModel().preloadChapter(nextId, 1);
                }
                if (preChapterId != null) {
                    this.fragment.getReaderViewModel().preloadChapter(preChapterId, -1);
                    return;
                }
                return;
            }
            if (direction != 1) {
                return;
            }
            Integer nextId2 = currentChapter.nextChapterId;
            if (nextId2 == null) {
                nextId2 = (Integer) this.fragment.getReaderViewModel().getAdjacentChapterIds(this.fragment.getReaderViewModel().getCurrentChapter().chapterId).getSecond();
            }
            if (nextId2 != null) {
                this.fragment.getReaderViewModel().preloadChapter(nextId2, 1);
                return;
            }
            return;
        }
        Integer preChapterId2 = currentChapter.preChapterId;
        if (preChapterId2 == null) {
            preChapterId2 = (Integer) this.fragment.getReaderViewModel().getAdjacentChapterIds(this.fragment.getReaderViewModel().getCurrentChapter().chapterId).getFirst();
        }
        if (preChapterId2 != null) {
            this.fragment.getReaderViewModel().preloadChapter(preChapterId2, -1);
        }
    }

    /**
     * T is erased, so the cast never fails and any Throwable, checked ones included, leaves
     * unwrapped. The RuntimeException return type only lets callers write throw rethrow(th); the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /** The reader view's name for onPageScrolled. */
    @Override
    public void onPageChanged(int index, int pageCount, int chapterId, PageItem$PageStyle pageType) {
        onPageScrolled(index, pageCount, chapterId, pageType);
    }

    /** The reader view's name for onPageChanged(chapterId, reload). */
    @Override
    public void onChapterChanged(int chapterId, boolean reload) {
        onPageChanged(chapterId, reload);
    }

    /** The chapter-ready callback's name for onChapterNavigate: a jumped-to chapter preloads its neighbours. */
    public void onPageChanged(int direction) {
        onChapterNavigate(direction);
    }

    /** The reader view's name for onChapterNavigate. */
    @Override
    public void onChapterSwitched(int direction) {
        onChapterNavigate(direction);
    }
}
