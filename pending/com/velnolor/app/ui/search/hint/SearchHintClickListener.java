/*
 * Handles taps on the search hint screen. One class serves both the keyword chips in flow layouts
 * and the recommended-book grid, and `kind` picks which keyword list a flow tap reads. A keyword
 * tap posts the chosen word on the default event bus as a SearchActivity.HistoryEvent, and a
 * hot-keyword tap also sends an analytics event. A book tap rebuilds the adapter's books into rank
 * order and registers them with BookDetailCallbackRegistry under the fragment's recommendId. It
 * then calls EmailPageConfig.open with the tapped book's recommendRank and records the click.
 * Every lookup reads the fragment's lists and adapter at tap time, so these must be filled before
 * taps arrive.
 */
package com.velnolor.app.ui.search.hint;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnolor.app.ui.bookdetail.BookDetailCallbackRegistry;
import com.velnolor.app.ui.login.email.EmailPageConfig;
import com.velnolor.app.ui.reader.ReaderActivity;
import com.velnolor.app.ui.search.SearchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import entity.Book2;

import ui.banner.FlowItemClickListener;

import group.deny.app.analytics.SensorsAnalytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;


import app.model.BookCover2;
import app.model.BookDetailViewPagerInfo;
import app.model.RecommendBook2;

import org.json.JSONObject;

import app.util.ModelMappersKt;

import elritix.io.component.widget.FlowLayout;

public final class SearchHintClickListener implements BaseQuickAdapter.OnItemClickListener, FlowItemClickListener {
    /**
     * Selects the flow-tap branch: 1 reads hotKeywords and tracks the tap, and any other value
     * reads historyKeywords. The book-grid handler does not use it.
     */
    public final int kind;
    public final SearchHintFragment fragment;

    public SearchHintClickListener(SearchHintFragment searchHintFragment, int i) {
        kind = i;
        fragment = searchHintFragment;
    }

    /**
     * Index i is the chip's position in the flow layout and is used directly as the index into the
     * matching keyword list, so the chips must be laid out in the same order as that list.
     */
    @Override
    public final void onItemClick(FlowLayout flowLayout, View view, int i) {
        try {
            SearchHintFragment searchHintFragment = fragment;
            switch (kind) {
                case 1:
                    {
                        int i2 = SearchHintFragment.DEFAULT_POSITION;
                        ModelMappersKt.requireParameterNotNull(searchHintFragment, "this$0");
                        Object item = searchHintFragment.hotKeywords.get(i);
                        ModelMappersKt.requireNotNullNamed(item, "get(...)");
                        String keyword = (String) item;
                        ModelMappersKt.defaultBus().post(SearchActivity.HistoryEvent.EVENT.setKeyword(keyword));
                        // Only the hot-keyword branch builds this payload, holding the clicked
                        // word and its position. It is sent as "trending_keyword_click" only when
                        // the analytics client has been set up; with no client the tap is not
                        // recorded.
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("keyword", keyword);
                        jSONObject.put("index", i);
                        SensorsDataAPI sensorsDataAPI = SensorsAnalytics.sensorsApi;
                        if (sensorsDataAPI != null) {
                            sensorsDataAPI.track("trending_keyword_click", jSONObject);
                        }
                        break;
                    }
                default:
                    {
                        int i2 = SearchHintFragment.DEFAULT_POSITION;
                        ModelMappersKt.requireParameterNotNull(searchHintFragment, "this$0");
                        Object item = searchHintFragment.historyKeywords.get(i);
                        ModelMappersKt.requireNotNullNamed(item, "get(...)");
                        String keyword = (String) item;
                        ModelMappersKt.defaultBus().post(SearchActivity.HistoryEvent.EVENT.setKeyword(keyword));
                        break;
                    }
            }
        } catch (Throwable th) {
            // JSONObject.put declares a checked exception; rethrowUnchecked passes any throwable
            // up unchanged instead of wrapping it.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Handles a tap on the recommended-book grid; i is the adapter position of the tapped book.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = SearchHintFragment.DEFAULT_POSITION;
        SearchHintFragment searchHintFragment = fragment;
        ModelMappersKt.requireParameterNotNull(searchHintFragment, "this$0");
        BaseQuickAdapter mAdapter = searchHintFragment.mAdapter;
        if (mAdapter == null) {
            ModelMappersKt.throwUninitialized("mAdapter");
            throw null;
        }
        Book2 book2 = (Book2) mAdapter.getData().get(i);
        // The tapped book's recommendRank is passed as the bookId of the page info and again to
        // EmailPageConfig.open.
        String bookId = String.valueOf(book2.recommendRank);
        BaseQuickAdapter mAdapter2 = searchHintFragment.mAdapter;
        if (mAdapter2 == null) {
            ModelMappersKt.throwUninitialized("mAdapter");
            throw null;
        }
        List data = mAdapter2.getData();
        ModelMappersKt.requireNotNullNamed(data, "getData(...)");
        Iterable iterable = (Iterable) data;
        // Maps every book in the adapter to a RecommendBook2 holding its cover URL, recommendRank
        // and totalPv; a missing cover or URL becomes an empty string.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Book2 book22 : (Iterable<Book2>) iterable) {
            BookCover2 bookCover2 = book22.cover;
            String coverUrl;
            if (bookCover2 == null || (coverUrl = bookCover2.url) == null) {
                coverUrl = "";
            }
            arrayList.add(new RecommendBook2(coverUrl, book22.recommendRank, book22.totalPv, 20));
        }
        ArrayList arrayList2 = new ArrayList();
        int i3 = 0;
        int i4 = 0;
        for (Object next : arrayList) {
            int i5 = i4 + 1;
            // Index guard that can only trip after the counter overflows past Integer.MAX_VALUE.
            if (i4 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Reorder from the two-column grid order into reading order.
            if (i4 < (arrayList.size() / 2) + (arrayList.size() % 2)) {
                arrayList2.add(arrayList.get(i4 * 2));
            } else {
                arrayList2.add(arrayList.get((i3 * 2) + 1));
                i3++;
            }
            i4 = i5;
        }
        BookDetailViewPagerInfo bookDetailViewPagerInfo = new BookDetailViewPagerInfo(bookId, arrayList2);
        LinkedHashMap entries = BookDetailCallbackRegistry.entries;
        // The page info is registered under the fragment's recommendId before the book page is
        // opened.
        BookDetailCallbackRegistry.register(searchHintFragment.recommendId, bookDetailViewPagerInfo);
        int readerRequest = ReaderActivity.DEFAULT_REQUEST;
        Context requireContext = searchHintFragment.requireContext();
        ModelMappersKt.requireNotNullNamed(requireContext, "requireContext(...)");
        EmailPageConfig.open(requireContext, book2.recommendRank, 0, "search_explore", null, 20);
        // The tapped position is passed for both index arguments, and "search_explore" matches the
        // source name given to the open call.
        SensorsAnalytics.trackItemClickDefaults(i, i, searchHintFragment.recommendId, "search_explore", String.valueOf(book2.recommendRank), 448);
    }

    /**
     * Generic helper that throws its argument as is. The unchecked cast lets checked exceptions
     * leave a method that does not declare them, and the RuntimeException return type only lets
     * callers write `throw`.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
