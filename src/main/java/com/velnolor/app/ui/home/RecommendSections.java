package com.velnolor.app.ui.home;

import app.model.Book;
import app.model.RankBook;
import app.model.RankingBookList;
import app.util.ModelMappersKt;
import io.reactivex.subjects.Subject;
import resource.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * For the home and exclusive view models, when one section of their store list is reloaded on
 * another ranking tab: the ranking's books as store books, and the error report.
 */
public final class RecommendSections {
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

    /** A failed section request, as an error Resource with the given code on subject. */
    public static void reportError(Throwable error, int code, Subject subject) {
        subject.onNext(Resource.error(code, ModelMappersKt.toResolvedError(error).getDesc()));
    }
}
