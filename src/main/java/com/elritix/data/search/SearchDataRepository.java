/*
 * Turns search screen requests into ApiService calls and maps the replies into page or list
 * models. Each method builds a request model from its arguments and, where needed, from the
 * current section read from the AppHelper in sources.b. It then calls the ApiService held by the
 * ApiServiceHolder at sources.c, passes the Single through WelvaNoHelpers.transformObservable and
 * maps it with a SearchTaskDispatcher wrapped around a mapper singleton. Wrapper methods re-map
 * some of those results into the Book2-based models other screens read. Hot words come instead
 * from an RxStore flowable keyed "hot_words".
 */
package com.elritix.data.search;

import com.elritix.data.search.SearchDataSources;
import app.analytics.ApiServiceHolder;

import api.ApiService;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.elritix.common.network.model.PaginationModel;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.RxStore;
import com.elritix.data.search.network.model.SearchBookModel;
import com.elritix.data.search.network.model.SearchFilterModel;
import com.elritix.data.search.network.model.SearchHotBookModel;
import com.elritix.data.search.network.model.request.SearchByBookNameModel;
import com.elritix.data.search.network.model.request.SearchModel;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import app.book.db.AppHelper;

import repository.SearchRepository;

import io.reactivex.Single;

import app.util.ModelMappersKt;

public final class SearchDataRepository implements SearchRepository {
    public final long cacheDuration;
    public final SearchDataSources sources;

    public SearchDataRepository(SearchDataSources dataSources) {
        this.sources = dataSources;
        // One day in milliseconds: 86,400,000.
        this.cacheDuration = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);
    }

    public final Single searchBook(String keyword, int page, String category, String subCategory, String status, String section, Boolean useDefaultSection, String tags, Integer minWords, Integer maxWords) {
        // Fails on a null keyword before any request is built.
        ModelMappersKt.requireParameterNotNull(keyword, "keyword");
        // falls back to the current section when asked to and none is given
        if (ModelMappersKt.equalsNullSafe(useDefaultSection, Boolean.TRUE) && (section == null || section.length() == 0)) {
            // For example, useDefaultSection TRUE with section "" and current section 3 sends
            // section "3"; a non-empty section is kept even then.
            section = String.valueOf(((AppHelper) sources.b).getSection());
        }
        String sectionValue = section;
        ApiServiceHolder service = (ApiServiceHolder) sources.c;
        // Besides the optional section string, the request always carries the current section as a
        // one-element int array; page, keyword, word bounds, tags, category, subcategory and
        // status go in as given, nulls included.
        SearchModel searchModel = new SearchModel(page, null, keyword, sectionValue, null, minWords, maxWords, tags, category, subCategory, status, null, null, null, new int[]{((AppHelper) sources.b).getSection()}, 14338, null);
        Single<PaginationModel<SearchBookModel>> single = ((ApiService) service.c).searchBook(searchModel);
        Lazy transformer = ExceptionTransform.transformer;
        // Replies map through SearchBookPage, and kind 5 makes the dispatcher return the mapper's
        // result unchanged.
        return WelvaNoHelpers.transformObservable(single).map(new SearchTaskDispatcher(5, com.elritix.data.SearchBookPage.INSTANCE));
    }

    /**
     * The search result page's search: the keyword in the given sections (comma-separated ids),
     * with the filter popup's choices as the view model hands them on: the chosen tag's name (tag
     * chips carry no id), the chosen status id and the chosen sort order id (SearchFilterLayout's
     * three groups, in order); hasChapter asks for the current section as well, like searchBook's
     * useDefaultSection.
     */
    public final Single searchBooks(String keyword, int page, String category, String subCategory, String status, String sectionIds, Boolean hasChapter, String tag, Integer bookStatus, Integer order) {
        ModelMappersKt.requireParameterNotNull(keyword, "keyword");
        // Unlike searchBook, the section string never comes from the caller: it is the current
        // section when hasChapter is TRUE, and null otherwise, including when hasChapter is null.
        String section = ModelMappersKt.equalsNullSafe(hasChapter, Boolean.TRUE)
                ? String.valueOf(((AppHelper) sources.b).getSection()) : null;
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        // Parses the comma-separated ids, trimming each one and dropping any that are not
        // integers: " 3, x,7" gives [3, 7], while null or "" gives an empty list.
        for (String id : sectionIds == null ? new String[0] : sectionIds.split(",")) {
            Integer value = kotlin.text.StringsKt.toIntOrNull(id.trim());
            if (value != null) {
                ids.add(value);
            }
        }
        // Unboxed into the int array that the request model takes.
        int[] sections = new int[ids.size()];
        for (int i = 0; i < sections.length; i++) {
            sections[i] = ids.get(i);
        }
        // A non-null bookStatus replaces status with its decimal string, so bookStatus 2 sends "2"
        // whatever status holds; order goes in the sort slot and the word bounds stay null.
        SearchModel searchModel = new SearchModel(page, null, keyword, section, order, null, null, tag, category,
                subCategory, bookStatus != null ? String.valueOf(bookStatus) : status, null, null, null, sections);
        Single<PaginationModel<SearchBookModel>> single = ((ApiService) ((ApiServiceHolder) sources.c).c).searchBook(searchModel);
        return WelvaNoHelpers.transformObservable(single).map(new SearchTaskDispatcher(5, com.elritix.data.SearchBookPage.INSTANCE));
    }

    public final Single searchBookByTags(String section, String tags) {
        // Starts at page 0 with no keyword; section and tags are sent exactly as given, and unlike
        // the keyword searches nothing is checked for null here.
        Single<PaginationModel<SearchBookModel>> single = ((ApiService) ((ApiServiceHolder) sources.c).c).searchBook(new SearchModel(0, Integer.valueOf(12), null, section, null, null, null, tags, null, null, null, null, null, null, null, 32628, null));
        Lazy transformer = ExceptionTransform.transformer;
        return WelvaNoHelpers.transformObservable(single).map(new SearchTaskDispatcher(4, com.elritix.data.SearchByTagsPage.INSTANCE));
    }

    public final Single searchBookByName(String bookName) {
        ModelMappersKt.requireParameterNotNull(bookName, "bookName");
        // Always searches the current section, starting from page 0.
        Integer section = ((AppHelper) sources.b).getSection();
        ApiServiceHolder service = (ApiServiceHolder) sources.c;
        Single<PaginationModel<SearchBookModel>> single = ((ApiService) service.c).searchBookByName(new SearchByBookNameModel(0, null, bookName, section, 2, null));
        Lazy transformer = ExceptionTransform.transformer;
        return WelvaNoHelpers.transformObservable(single).map(new SearchTaskDispatcher(1, com.elritix.data.SearchBookByNamePage.INSTANCE));
    }

    public final Single searchFilter(int page, String keyword) {
        ModelMappersKt.requireParameterNotNull(keyword, "keyword");
        ApiServiceHolder service = (ApiServiceHolder) sources.c;
        int[] sections = new int[]{((AppHelper) sources.b).getSection()};
        // Sends a fixed section list string along with the current section as the array; only page
        // and keyword vary from call to call.
        Single<SearchFilterModel> single = ((ApiService) service.c).searchFilter(new SearchModel(page, null, keyword, "7,9,13,17,25", null, null, null, null, null, null, null, null, null, null, sections, 16370, null));
        Lazy transformer = ExceptionTransform.transformer;
        return WelvaNoHelpers.transformObservable(single).map(new SearchTaskDispatcher(0, com.elritix.data.SearchFilterMapper.INSTANCE));
    }

    public final Single searchFilterWithSort(int page, boolean filterBySection, String tags, String category, String section) {
        // For example, filterBySection false gives null whatever section holds; true with null or
        // "" gives the current section; true with "5" keeps "5". The keyword is always the empty
        // string.
        String sectionValue = filterBySection ? section != null && section.length() != 0 ? section : String.valueOf(((AppHelper) sources.b).getSection()) : null;
        ApiServiceHolder service = (ApiServiceHolder) sources.c;
        Single<SearchFilterModel> single = ((ApiService) service.c).searchFilter(new SearchModel(page, null, "", sectionValue, null, null, null, tags, category, null, null, null, null, null, null, 30834, null));
        Lazy transformer = ExceptionTransform.transformer;
        return WelvaNoHelpers.transformObservable(single).map(new SearchTaskDispatcher(2, com.elritix.data.SearchFilterMapper.INSTANCE));
    }

    public final Single searchHotBook() {
        int section = ((AppHelper) sources.b).getSection();
        ApiServiceHolder service = (ApiServiceHolder) sources.c;
        // Hot books are requested for the current section only.
        Single<SearchHotBookModel> single = ((ApiService) service.c).searchHotBook(Integer.valueOf(section));
        Lazy transformer = ExceptionTransform.transformer;
        return WelvaNoHelpers.transformObservable(single).map(new SearchTaskDispatcher(3, com.elritix.data.SearchHotBookMapper.INSTANCE));
    }

    /** The hot books block as the search hint screen reads it (its books as Book2). */
    public final Single<model.SearchHotBooks> getSearchHotBooks() {
        // Keeps the group's id and title and converts its books to Book2 in the same order.
        return ((Single<?>) searchHotBook()).map(hot -> {
            app.model.SearchHotBook group = (app.model.SearchHotBook) hot;
            List<app.model.Book2> books = new java.util.ArrayList<>();
            for (app.model.SearchBook book : group.getBooks()) {
                books.add(app.model.SearchHotBookKt.toBook2(book));
            }
            return new model.SearchHotBooks(group.getId(), group.getTitle(), books);
        });
    }

    /** The hot keywords (searchHotWords), as the search hint screen calls them. */
    @SuppressWarnings("unchecked")
    public final Flowable<List<String>> getHotKeywords() {
        // The cast is unchecked, so the element types are not verified here.
        return (Flowable<List<String>>) searchHotWords();
    }

    public final Flowable searchHotWords() {
        Object lock = RxStore.lock;
        // RxStore builds the flowable under the key "hot_words" from a source that is given this
        // repository.
        return RxStore.createFlowable("hot_words", new com.elritix.data.SearchHotWordNewSource(this));
    }

    public final Single getAuthorOtherBook(int page, int section) {
        // Page and section go straight to the API; the mapper runs through dispatcher kind 6,
        // whose default branch casts the result to List.
        Single<List<SearchBookModel>> single = ((ApiService) ((ApiServiceHolder) sources.c).c).getAuthorOtherBook(page, section);
        Lazy transformer = ExceptionTransform.transformer;
        return WelvaNoHelpers.transformObservable(single).map(new SearchTaskDispatcher(6, com.elritix.data.AuthorOtherBooksMapper.INSTANCE));
    }

    /**
     * getAuthorOtherBook under the name the same-author screen calls: the other books of the book's
     * author, as the Book2 rows that screen reads.
     */
    public final Single getOtherBooks(int bookId, int section) {
        // Each element is cast to SearchBook and converted to Book2, and the list keeps the API's
        // order.
        return ((Single<?>) getAuthorOtherBook(bookId, section)).map(found -> {
            List<app.model.Book2> books = new java.util.ArrayList<>();
            for (Object book : (List<?>) found) {
                books.add(app.model.SearchHotBookKt.toBook2((app.model.SearchBook) book));
            }
            return books;
        });
    }

    /** The data sources (the search cache helper, the api holder, the keyword history store); the search screen reads them as `store`. */
    public final SearchDataSources getStore() {
        // Returns the instance passed to the constructor, so every caller shares the same sources.
        return sources;
    }
}
