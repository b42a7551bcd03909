/*
 * Runs the app's networking against a local ApiServer and checks the server's answers. setUp gives
 * each test a new server and client: it puts the server's base URL in a system property and fills
 * the DatabaseHolder header fields before the client is built. login asks for an email code, reads
 * that code back from the server, logs in and puts the token on the client's header interceptor.
 * Because api and service share this client, every later call in the test runs as that user.
 * status turns a call that must fail into its HTTP code.
 */
package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.lanvidex.DatabaseHolder;

import com.elritix.common.network.ApiClient;
import com.elritix.data.network.ApiService;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.SimpleBookCatalogModel;
import com.elritix.data.network.request.ChapterBatchModel;

import com.squareup.moshi.Moshi;

import io.reactivex.Single;

import java.io.IOException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Goes through the app's own ApiClient (its Retrofit, plain Moshi, RxJava 2 adapter and
 * HeaderInterceptor), pointed at the stand-in server by velnolor.api.base_url. Book detail, catalog,
 * email-code login, bookshelf pull and chapter batch go through the app's
 * com.elritix.data.network.ApiService and its models. Api mirrors only what ApiService can't read yet:
 * recommend.index2 (StoreRecommendModel), chapter2 (ChapterDetailNewModel), user.send_email and
 * bookshelf.save (MessageModel) and user.surplus (BalanceModel) have no JsonAdapter in the build,
 * nor has sign.continued2's DialogRecommendModel a working one (its "tj" field needs
 * StoreRecommendModel's), and comment.list/comment.post belong to api.CommentService, whose
 * PaginationModel and PostCommentResultModel have none either; those answers are read as maps.
 */
public class ApiServerTest {

    /**
     * Answers are typed as maps or lists of maps, so the tests read fields by their JSON names and
     * turn numbers into ints with num.
     */
    interface Api {
        @GET("v1/recommend.index2")
        Single<List<Map<String, Object>>> getIndexRecommend(@Query("section") int sections, @Query("new_user") int newUser);

        @GET("v1/chapter2/{book_id}/{chapter_id}")
        Single<Map<String, Object>> getChapterDetail(@Path("book_id") int bookId, @Path("chapter_id") int chapterId,
                                                     @Query("auto_subscribe") int autoSubscribe, @Query("is_preview_content") int isPreviewContent);

        @FormUrlEncoded
        @POST("v1/user.send_email")
        Single<Map<String, Object>> sendEmailCode(@Field("email") String email, @Field("send_type") String type);

        @GET("v1/user.surplus")
        Single<Map<String, Object>> getBalance();

        /**
         * A GET with status 1 adds the book to the shelf and status 0 takes it off, as
         * loginShelfCommentsAndCheckIn relies on.
         */
        @GET("v1/bookshelf.save")
        Single<Map<String, Object>> saveBookshelf(@Query("tid") int tid, @Query("status") int status, @Query("top") int top,
                                                  @Query("order") float order, @Query("order_file") float orderFile,
                                                  @Query("parent_tid") String groupId);

        /**
         * chapterId and offset are boxed, so Retrofit can leave a null query parameter out. The
         * tests pass type 2, position 0, limit 15, offset 0 and need_reply 1.
         */
        @GET("v1/comment.list")
        Single<Map<String, Object>> fetchComments(@Query("comment_target") int targetId, @Query("chapter_id") Integer chapterId,
                                                  @Query("comment_type") int type, @Query("position") int position,
                                                  @Query("limit") int limit, @Query("offset") Integer offset, @Query("need_reply") int needReply);

        @POST("v1/comment.post")
        Single<Map<String, Object>> postComment(@Body Map<String, Object> commentPostModel);

        @GET("v1/sign.continued2")
        Single<Map<String, Object>> signContinued(@Query("section") int sections, @Query("ads") int ads);

        /**
         * The tests use type "give" to add a like and "cancel" to take it back.
         */
        @FormUrlEncoded
        @POST("v1/comment.vote")
        Single<Map<String, Object>> vote(@Field("comment_id") int commentId, @Field("type") String type);

        @FormUrlEncoded
        @POST("v1/comment.delete")
        Single<Map<String, Object>> deleteComment(@Field("comment_id") int commentId);

        @FormUrlEncoded
        @POST("v1/user.block")
        Single<Map<String, Object>> block(@Field("block_user_id") String userId);

        @POST("v1/siteMessage.batchRead")
        Single<Map<String, Object>> batchRead(@Body Map<String, Object> ids);

        /**
         * Each key maps to one section object; the tests read num under message_center.
         */
        @GET("v1/notification.usercenterV3")
        Single<Map<String, Map<String, Object>>> badges();

        @POST("v1/preference.save_reading_prefers")
        Single<Map<String, Object>> saveReadingPrefers(@Body Map<String, Object> classIds);

        @POST("v1/preference.reading_prefers")
        Single<Map<String, List<Map<String, Object>>>> readingPrefers(@Body Map<String, Object> sections);

        @GET("v1/user.info")
        Single<Map<String, Object>> userInfo();
    }

    /**
     * All four are built again in setUp before each test and dropped in tearDown.
     */
    private ApiServer server;
    private ApiClient client;
    private Api api;
    private ApiService service;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        // start returns the base URL, so the property must be set before new ApiClient() below.
        System.setProperty("velnolor.api.base_url", server.start());
        // AppInjection sets these before the first request; the header interceptor throws without them.
        DatabaseHolder.UA = "test";
        DatabaseHolder.APP_VERSION = "1.0";
        DatabaseHolder.DEVICE_ID = "device-1";
        DatabaseHolder.LANG = "en";
        DatabaseHolder.TIMEZONE = "UTC";
        DatabaseHolder.OPERATOR_INFO = "";
        client = new ApiClient();
        api = (Api) client.createService(Api.class);
        service = (ApiService) client.createService(ApiService.class);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps this server's URL out of later tests.
        System.clearProperty("velnolor.api.base_url");
    }

    private void login(String email) {
        // The server keeps the code it sent for each address, so sentCode can return it and no
        // mailbox is needed.
        api.sendEmailCode(email, "login").blockingGet();
        AuthModel auth = service.loginWithEmailCode(email, server.sentCode(email)).blockingGet();
        // As RemoteProvider.setToken: the client's own header interceptor carries the token.
        client.getHeaderInterceptor().getValue().authToken = "Bearer " + auth.getToken();
    }

    /**
     * Returns the HTTP code of a call that must fail. A call that succeeds fails the test, and any
     * other exception is rethrown. The return after fail is never reached, because fail throws.
     */
    private static int status(Single<?> call) {
        try {
            call.blockingGet();
        } catch (RuntimeException e) {
            // blockingGet rethrows a RuntimeException as it is, and Retrofit's HttpException is
            // unchecked, so it arrives here directly.
            if (e instanceof HttpException) {
                return ((HttpException) e).code();
            }
            throw e;
        }
        fail("expected an HTTP error");
        return 0;
    }

    /**
     * Values read into untyped maps come back as Number (Moshi reads them as Double), so 5.0
     * becomes 5.
     */
    private static int num(Object o) {
        return ((Number) o).intValue();
    }

    @Test
    public void storeBookCatalogAndChapter() {
        List<Map<String, Object>> home = api.getIndexRecommend(1, 0).blockingGet();
        List<?> books = (List<?>) home.get(0).get("books");
        assertEquals(2, books.size()); // "Popular this week" shows 2 of its 3 books (its Change shows the third)
        assertEquals("The Lantern Keeper", ((Map<?, ?>) books.get(0)).get("book_name"));

        BookModel book = service.getBookDetail(102).blockingGet();
        assertEquals("Tomas Wren", book.getAuthorName());
        assertEquals(3, book.getChapterCount());
        // An unknown book id must fail with 404 rather than return an empty model.
        assertEquals(404, status(service.getBookDetail(999)));

        SimpleBookCatalogModel catalog = service.getSimpleChapters(101, 0, null).blockingGet();
        assertEquals(4, catalog.getTotal());
        assertEquals(0, catalog.getData().get(0).getPrice());
        assertEquals(30, catalog.getData().get(2).getPrice());

        Map<String, Object> chapter = api.getChapterDetail(101, 2, 0, 0).blockingGet();
        assertEquals(1, num(chapter.get("success")));
        Map<?, ?> text = (Map<?, ?>) chapter.get("chapter");
        assertTrue(((String) text.get("content")).startsWith("At the third bell"));
        assertEquals(3, num(((Map<?, ?>) text.get("next_chapter")).get("id")));
    }

    @Test
    public void loginShelfCommentsAndCheckIn() throws IOException {
        api.sendEmailCode("new@mail.example", "login").blockingGet();
        // A wrong code must be refused with 400. The real login follows.
        assertEquals(400, status(service.loginWithEmailCode("new@mail.example", "not-the-code")));
        login("new@mail.example");

        // Add 103, add 101, then take 103 off; the pulled shelf should hold only 101.
        api.saveBookshelf(103, 1, 0, 0f, 0f, null).blockingGet();
        api.saveBookshelf(101, 1, 0, 0f, 0f, null).blockingGet();
        api.saveBookshelf(103, 0, 0, 0f, 0f, null).blockingGet();
        // pullBookshelf returns a raw body, so a plain Moshi map adapter parses it.
        String pulled = service.pullBookshelf(0, "1").blockingGet().string();
        List<?> shelf = (List<?>) new Moshi.Builder().build().adapter(Map.class).fromJson(pulled).get("list");
        assertEquals(1, shelf.size());
        assertEquals(101, num(((Map<?, ?>) shelf.get(0)).get("tid")));

        Map<String, Object> post = new HashMap<>();
        post.put("comment_target", 101);
        post.put("comment_content", "Worth it for the ending.");
        api.postComment(post).blockingGet();
        Map<String, Object> page = api.fetchComments(101, null, 2, 0, 15, 0, 1).blockingGet();
        // A total of 2 means the book already had one comment, and the new one is listed first.
        assertEquals(2, num(page.get("total")));
        assertEquals("Worth it for the ending.", ((Map<?, ?>) ((List<?>) page.get("data")).get(0)).get("comment_content"));

        // The first check-in of the day pays 5; a second check-in right after is refused with 400.
        assertEquals(5, num(api.signContinued(1, 0).blockingGet().get("reward_num")));
        assertEquals(400, status(api.signContinued(1, 0)));
    }

    /** A like counts once per user and is taken back; a blocked user's comments are hidden; only its writer deletes a comment. */
    @Test
    public void commentLikesBlocksAndDeletes() {
        login("new@mail.example");
        // Voting twice must count only once.
        api.vote(1, "give").blockingGet();
        api.vote(1, "give").blockingGet();
        assertEquals(1, num(firstComment(101).get("vote_num")));
        api.vote(1, "cancel").blockingGet();
        assertEquals(0, num(firstComment(101).get("vote_num")));
        // Comment 1 belongs to another user, so deleting it is refused with 403.
        assertEquals(403, status(api.deleteComment(1)));

        Map<String, Object> post = new HashMap<>();
        post.put("comment_target", 101);
        post.put("comment_content", "Mine, then gone.");
        api.postComment(post).blockingGet();
        // The newest comment is the one just posted. Deleting it brings the total back to 1.
        api.deleteComment(num(firstComment(101).get("comment_id"))).blockingGet();
        assertEquals(1, num(api.fetchComments(101, null, 2, 0, 15, 0, 1).blockingGet().get("total")));
        // Blocking the author of the comment that remains hides it, so the total drops to 0.
        api.block(String.valueOf(num(firstComment(101).get("user_id")))).blockingGet();
        assertEquals(0, num(api.fetchComments(101, null, 2, 0, 15, 0, 1).blockingGet().get("total")));
    }

    private Map<?, ?> firstComment(int bookId) {
        return (Map<?, ?>) ((List<?>) api.fetchComments(bookId, null, 2, 0, 15, 0, 1).blockingGet().get("data")).get(0);
    }

    /** Read messages leave the badge count; saved reading preferences come back checked; a guest (and a logged-out "Bearer ") has its device's account. */
    @Test
    public void readMessagesSavedPreferencesAndGuests() {
        // Before any login the request runs as the device's guest account, which starts with 0
        // coins.
        assertEquals(0, num(api.userInfo().blockingGet().get("user_coin")));
        // A token of "Bearer " with nothing after it must still be served as the guest, so saving
        // to the shelf succeeds.
        client.getHeaderInterceptor().getValue().authToken = "Bearer ";
        api.saveBookshelf(102, 1, 0, 0f, 0f, null).blockingGet();

        login("new@mail.example");
        // There are three unread messages at first; marking ids 1 and 3 as read leaves 1.
        assertEquals(3, num(api.badges().blockingGet().get("message_center").get("num")));
        api.batchRead(Map.of("ids", List.of(1, 3))).blockingGet();
        assertEquals(1, num(api.badges().blockingGet().get("message_center").get("num")));

        // After class 22 is saved, the second preference of section 1 comes back checked and the
        // first does not.
        api.saveReadingPrefers(Map.of("class_ids", List.of(22))).blockingGet();
        List<Map<String, Object>> prefers = api.readingPrefers(Map.of("section_ids", List.of(1))).blockingGet().get("list");
        assertEquals(0, num(prefers.get(0).get("is_checked")));
        assertEquals(1, num(prefers.get(1).get("is_checked")));
    }

    @Test
    public void paidChapterNeedsCoins() {
        login("new@mail.example");
        // With no coins, auto_subscribe 1 still fails: success is 0 and the content is empty.
        // Buying chapters 3 and 4 as a batch fails with 402.
        Map<String, Object> locked = api.getChapterDetail(101, 3, 1, 0).blockingGet();
        assertEquals(0, num(locked.get("success")));
        assertEquals("", ((Map<?, ?>) locked.get("chapter")).get("content"));
        ChapterBatchModel batch = new ChapterBatchModel(101, new int[] {3, 4}, null, null);
        assertEquals(402, status(service.submitChapterBatch(batch)));

        // The second account has coins. The batch leaves it 60. Auto-subscribing chapter 3 of book
        // 102 then costs 25, leaving 35.
        login("reader@mail.example");
        service.submitChapterBatch(batch).blockingGet();
        assertEquals(60, num(api.getBalance().blockingGet().get("coin")));
        // The batch bought chapter 3, so it opens with auto_subscribe 0.
        Map<String, Object> open = api.getChapterDetail(101, 3, 0, 0).blockingGet();
        assertEquals(1, num(open.get("success")));
        assertFalse(((String) ((Map<?, ?>) open.get("chapter")).get("content")).isEmpty());
        Map<String, Object> auto = api.getChapterDetail(102, 3, 1, 0).blockingGet();
        assertEquals(1, num(auto.get("this_subscribe")));
        assertEquals(35, num(api.getBalance().blockingGet().get("coin")));
    }
}
