/*
 * Sends block and report requests for users, books, chapters and comments through the store's
 * network API, and maps each reply into the repository's result. Each method maps the raw reply
 * first and then wraps the mapped Single with transformObservable. The wrapper therefore sees
 * mapping failures as well as network ones.
 */
package com.elritix.data;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.model.ComplaintChapterModel;
import io.reactivex.Single;
import repository.BookReportRepository;

public final class ReportRepository implements BookReportRepository {
    /**
     * Only the network provider of this store is used here.
     */
    public final CoreStore repository;

    public ReportRepository(CoreStore coreStore) {
        this.repository = coreStore;
    }


    public final Single blockUser(String userId) {
        RemoteProvider mRemoteProvider = this.repository.network;
        Single<MessageModel> source = mRemoteProvider.api.blockUser(userId);
        BookReportDataRepositoryBlockUser1 function1 = BookReportDataRepositoryBlockUser1.INSTANCE;
        ModelMapper function = new ModelMapper(17, function1);
        io.reactivex.Single single = source.map(function);
        kotlin.Lazy transform = ExceptionTransform.serializer;
        // The wrap comes after map, so it applies to the mapped result and to any error thrown
        // while mapping.
        return WelvaNoHelpers.transformObservable(single);
    }

    public final Single reportBook(int bookId, String type) {
        RemoteProvider mRemoteProvider = this.repository.network;
        // The second argument is always 0 here; only the book id and type vary.
        Single<MessageModel> source = mRemoteProvider.api.reportBook(bookId, 0, type);
        BookReportDataRepositoryReportBook1 function1 = BookReportDataRepositoryReportBook1.INSTANCE;
        ModelMapper function = new ModelMapper(16, function1);
        io.reactivex.Single single = source.map(function);
        kotlin.Lazy transform = ExceptionTransform.serializer;
        return WelvaNoHelpers.transformObservable(single);
    }

    public final Single reportChapter(int bookId, int chapterId, int reason) {
        RemoteProvider mRemoteProvider = this.repository.network;
        Single<ComplaintChapterModel> source = mRemoteProvider.api.reportChapter(bookId, chapterId, reason);
        // Unlike the other methods, this mapper is built per call with this repository and both
        // ids, so it has them available when handling the reply.
        BookReportDataRepositoryReportChapter1 function1 = new BookReportDataRepositoryReportChapter1(this, bookId, chapterId);
        ModelMapper function = new ModelMapper(15, function1);
        io.reactivex.Single single = source.map(function);
        kotlin.Lazy transform = ExceptionTransform.serializer;
        return WelvaNoHelpers.transformObservable(single);
    }

    public final Single reportComment(int commentId, int reason) {
        RemoteProvider mRemoteProvider = this.repository.network;
        Single<ComplaintChapterModel> source = mRemoteProvider.api.reportComment(commentId, reason);
        BookReportDataRepositoryReportComment1 function1 = BookReportDataRepositoryReportComment1.INSTANCE;
        ModelMapper function = new ModelMapper(18, function1);
        io.reactivex.Single single = source.map(function);
        kotlin.Lazy transform = ExceptionTransform.serializer;
        return WelvaNoHelpers.transformObservable(single);
    }

}
