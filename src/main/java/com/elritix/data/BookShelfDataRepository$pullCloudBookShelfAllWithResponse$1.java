/*
 * Streams through the pull response, decodes only its list field with the shared Moshi serializer,
 * and inserts one row for each folder and one for each book. A folder becomes a row with book id 0
 * holding its tid, name, order and top. Its books follow it under the folder's name, and loose
 * books get an empty folder name.
 */
package com.elritix.data;

import com.elritix.data.network.model.CloudBookShelfFolderModel;
import com.elritix.data.network.model.CloudBookShelfModel;
import com.squareup.moshi.Types;

import java.util.List;

import app.book.db.BookShelfDao;
import cloudbook.CloudBookModel;
import entity.BookBadge;
import entity.BookShelfItem;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;

/**
 * pullCloudBookShelfAllWithResponse's save: the pulled shelf (a JSON list of folders and books) is
 * written into the user's book_shelf rows; a folder's books carry the folder's name. Returns the
 * number of rows written.
 */
public final class BookShelfDataRepository$pullCloudBookShelfAllWithResponse$1 implements Function1<ResponseBody, Object> {
    public final BookShelfDataRepository repository;

    public BookShelfDataRepository$pullCloudBookShelfAllWithResponse$1(BookShelfDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(ResponseBody body) {
        CoreStore store = repository.store;
        List<CloudBookModel> entries;
        try {
            // The pull answers {"is_first_pull", "list": [...]} (BookShelfPullDataModel's envelope).
            com.squareup.moshi.JsonReader reader = com.squareup.moshi.JsonReader.of(body.source());
            // The loop below tells a folder from a book by its runtime type.
            com.squareup.moshi.JsonAdapter<List<CloudBookModel>> listAdapter = store.cache.getClient().getSerializer()
                    .adapter(Types.newParameterizedType(List.class, CloudBookModel.class));
            entries = null;
            reader.beginObject();
            // Other fields are skipped so that the reader stays in step. If list never appears,
            // entries stays null and no rows are written.
            while (reader.hasNext()) {
                if (reader.nextName().equals("list")) {
                    entries = listAdapter.fromJson(reader);
                } else {
                    reader.skipValue();
                }
            }
        } catch (java.io.IOException e) {
            // Function1 cannot throw checked exceptions, so a read or parse failure is wrapped and
            // fails the stream that runs this.
            throw new RuntimeException(e);
        } finally {
            // The body is closed whether or not parsing succeeded.
            body.close();
        }
        int userId = store.getUserId();
        BookShelfDao dao = store.localStore.database.database.bookShelfDao();
        int count = 0;
        if (entries != null) {
            for (CloudBookModel entry : entries) {
                if (entry instanceof CloudBookShelfFolderModel) {
                    CloudBookShelfFolderModel folder = (CloudBookShelfFolderModel) entry;
                    // Book id 0 is how the shelf's folder rows are told apart. The folder name
                    // fills both the name and folderName, and the folder's order goes into both
                    // order fields.
                    dao.insert(new BookShelfItem(userId, 0, 0, 0L, 0, 0, "", 0, 0, folder.getName(), "", null, null, null,
                            folder.getTid(), folder.getName(), folder.getOrder(), folder.getOrder(), folder.getTop(), 0L, false));
                    count++;
                    // Each folder's books are inserted right after the folder's row; a null books
                    // list would throw here.
                    for (CloudBookShelfModel book : folder.getBooks()) {
                        dao.insert(toItem(userId, book, folder.getName()));
                        count++;
                    }
                } else {
                    dao.insert(toItem(userId, (CloudBookShelfModel) entry, ""));
                    count++;
                }
            }
        }
        // Every insert is counted, folders included: one folder holding 3 books plus 2 loose books
        // gives 6.
        return count;
    }

    /**
     * Null title and subclass become empty strings, and a missing cover leaves the badge null.
     */
    private static BookShelfItem toItem(int userId, CloudBookShelfModel book, String folderName) {
        BookBadge badge = book.getBookCover() == null ? null : new BookBadge(book.getBookCover().getVert(), book.getBookCover().getHorz());
        int bookId;
        try {
            // The cloud tid is a string, so "12" gives book id 12, while a non-numeric tid gives
            // 0. The raw tid is still stored as it is.
            bookId = Integer.parseInt(book.getTid());
        } catch (NumberFormatException e) {
            bookId = 0;
        }
        return new BookShelfItem(userId, book.getSectionId(), book.getBookStatus(), book.getBookUpdate(), book.getBookChapters(),
                book.getLastChapterId(), book.getLastChapterTitle() == null ? "" : book.getLastChapterTitle(), book.isGive(), bookId,
                book.getName(), book.getSubclassName() == null ? "" : book.getSubclassName(), badge, book.getBadgeText(),
                book.getBadgeColor(), book.getTid(), folderName, book.getOrderFile(), book.getOrder(), book.getTop(), 0L, false);
    }
}
