package com.velnolor.app.ui.home;

import app.model.Book;
import app.model.RankBook;
import app.model.RankTitle;
import app.model.RankingBookList;
import app.model.StoreRecommend;
import app.util.ModelMappersKt;
import com.elritix.domain.model.State;
import io.reactivex.subjects.Subject;
import resource.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * What the home and exclusive view models do to one section of their store list when it is
 * reloaded on its own (another batch of books, another ranking tab): the new list of sections
 * with that section replaced, and the error report.
 */
public final class RecommendSections {
    /** StoreRecommend.copy mask: every field from the source except books and rankTitleList. */
    private static final int KEEP_ALL_BUT_BOOKS_AND_TABS = 14680059;

    private RecommendSections() {
    }

    /** The ranking's books as store books. */
    public static List<Book> toBooks(RankingBookList rankList) {
        List<Book> books = new ArrayList<>();
        for (RankBook it : rankList.books) {
            books.add(new Book(it.getBookId(), it.getSectionId(), 0, it.getBookName(), it.getAuthorName(), "",
                    it.getIntro(), it.getShortIntro(), it.getTags(), 0L, 0, 0, "", it.getWordCount(),
                    it.getStatus(), it.getSubCategory(), it.getSubCategory(), false, 0, it.getReadNum(), "", "", it.cover, 0L,
                    false, (float) it.getScore(), "", 0L, "", 0, "", "", it.getTotalPv(), it.getVipBookLabel(), 0, 0,
                    it.getRankGroupId(), it.getRankType(), it.getDataId(), it.getSourceTotalPv()));
        }
        return books;
    }

    /**
     * The sections with the one at index showing books; with a rankId, that ranking tab becomes the
     * selected one. Every other section passes through unchanged.
     */
    public static ArrayList<StoreRecommend> withBooks(List<StoreRecommend> sections, int index, List<Book> books,
            Integer rankId) {
        ArrayList<StoreRecommend> result = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            StoreRecommend section = sections.get(i);
            if (i == index) {
                ArrayList<RankTitle> tabs = new ArrayList<>(section.rankTitleList);
                if (rankId != null) {
                    for (RankTitle tab : tabs) {
                        tab.selected = tab.getId() == rankId;
                    }
                }
                section = StoreRecommend.copy(section, books, tabs, KEEP_ALL_BUT_BOOKS_AND_TABS);
            }
            result.add(section);
        }
        return result;
    }

    /** The same sections, the one at index marked with state in place. */
    public static ArrayList<StoreRecommend> withState(List<StoreRecommend> sections, int index, State state) {
        ArrayList<StoreRecommend> result = new ArrayList<>(sections);
        if (index >= 0 && index < result.size()) {
            result.get(index).state = state;
        }
        return result;
    }

    /** A failed section request, as an error Resource on subject. */
    public static void reportError(Throwable error, Subject subject) {
        subject.onNext(Resource.error(ModelMappersKt.toResolvedError(error).getCode(),
                ModelMappersKt.toResolvedError(error).getDesc()));
    }

    /** A failed section request, as an error Resource with the given code on subject. */
    public static void reportError(Throwable error, int code, Subject subject) {
        subject.onNext(Resource.error(code, ModelMappersKt.toResolvedError(error).getDesc()));
    }
}
