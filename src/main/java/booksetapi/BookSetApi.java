package booksetapi;

import com.elritix.data.bookset.network.model.BookSetEndRecommendListModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The book-set endpoints that BookSetDataRepository calls.
 */
public interface BookSetApi {
    /**
     * 书末推荐书单: the book sets recommended at the end of a book.
     */
    @GET("v1/bookset.end_recommend_list")
    Single<BookSetEndRecommendListModel> getEndRecommendList(@Query("book_id") int bookId, @Query("limit") int limit);
}
