package api;

import com.elritix.common.network.model.MessageModel;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.data.preference.network.model.PrefersModel;
import com.elritix.data.preference.network.model.ReadPrefersModel;
import com.elritix.data.preference.network.model.ReadingPrefersModel;
import com.elritix.data.network.request.SectionsModel;
import com.elritix.data.search.network.model.SearchBookModel;
import com.elritix.data.search.network.model.SearchFilterModel;
import com.elritix.data.search.network.model.SearchHotBookModel;
import com.elritix.data.search.network.model.request.SearchByBookNameModel;
import com.elritix.data.search.network.model.request.SearchModel;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The search and reading-preference endpoints (a different interface from
 * com.elritix.data.network.ApiService). ServiceHolder(ApiClient, kind) creates it; the search
 * repository and the preference data source call it.
 */
public interface ApiService {
    /**
     * 搜索: keyword, section, tags, categories, status and word-count bounds in the body.
     */
    @POST("v1/search.book")
    Single<PaginationModel<SearchBookModel>> searchBook(@Body SearchModel model);

    /**
     * 按书名搜索
     */
    @POST("v1/search.book_name")
    Single<PaginationModel<SearchBookModel>> searchBookByName(@Body SearchByBookNameModel model);

    /**
     * 筛选: the books and the filter options for the body's conditions.
     */
    @POST("v1/search.filter")
    Single<SearchFilterModel> searchFilter(@Body SearchModel model);

    /**
     * 热门搜索书籍
     */
    @GET("v1/search.hot_book")
    Single<SearchHotBookModel> searchHotBook(@Query("section") Integer section);

    /**
     * 作者其他作品
     */
    @GET("v1/search.author_other_book")
    Single<List<SearchBookModel>> getAuthorOtherBook(@Query("book_id") int bookId, @Query("section") int section);

    /**
     * 阅读偏好 of the given sections.
     */
    @POST("v1/preference.reading_prefers")
    Single<ReadingPrefersModel> getReadingPrefers(@Body SectionsModel model);

    /**
     * Null fields are left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/preference.save_setting")
    Single<MessageModel> savePreferenceSetting(@Field("male_section") String maleSection, @Field("system_notification") String systemNotification,
                                               @Field("follow_update") String followUpdate);

    @POST("v1/preference.save_prefers")
    Single<MessageModel> savePrefers(@Body PrefersModel model);

    @POST("v1/preference.save_reading_prefers")
    Single<MessageModel> saveReadingPrefers(@Body ReadPrefersModel model);
}
