/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the data layer calls: accounts and
 * login, messages, bookshelf and reading-history sync, books and chapters, recommendations and
 * rankings, payments and VIP, welfare tasks, rewards, reports and feedback. Each method maps to
 * one relative path, and its annotations decide whether arguments travel in the query string, a
 * form-encoded body, a converter-serialised body, a path segment or multipart parts. One method
 * returns Completable and one is a suspend function. Every other method returns an RxJava 2
 * Single. The interface holds no state. Many endpoints are declared twice, once under a
 * descriptive name and again in the closing block under the name the repositories call, so a
 * changed path or parameter has to be edited in both places.
 */
package com.elritix.data.network;

import com.elritix.common.network.model.MessageModel;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.data.network.model.ActAllListModel;
import com.elritix.data.network.model.ActOperationListModel;
import com.elritix.data.network.model.ActOperationModel;
import com.elritix.data.network.model.ActQuickMapModel;
import com.elritix.data.network.model.AdsConfigModel;
import com.elritix.data.network.model.AppVersionNewModel;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.BalanceModel;
import com.elritix.data.network.model.BaseDataModel;
import com.elritix.data.network.model.BatchSubscribeDetailModel;
import com.elritix.data.network.model.BenefitsModel;
import com.elritix.data.network.model.BindAccountModel;
import com.elritix.data.network.model.BookFreeInfoModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.BookRewardModel;
import com.elritix.data.network.model.BookSubscriptionModel;
import com.elritix.data.network.model.ChapterDetailNewModel;
import com.elritix.data.network.model.ChapterDownloadListModel;
import com.elritix.data.network.model.CheckNewBookModel;
import com.elritix.data.network.model.ComplaintChapterModel;
import com.elritix.data.network.model.CostBookModel;
import com.elritix.data.network.model.CostDetailModel;
import com.elritix.data.network.model.DLMessageDataModel;
import com.elritix.data.network.model.DailyRewardsModel;
import com.elritix.data.network.model.DedicatedCouponInfoModel;
import com.elritix.data.network.model.DialogRecommendModel;
import com.elritix.data.network.model.DiscoverChannelListModel;
import com.elritix.data.network.model.EndPageBookModel;
import com.elritix.data.network.model.FanRanksListModel;
import com.elritix.data.network.model.FeedDetailModel;
import com.elritix.data.network.model.GiftPackItemModel;
import com.elritix.data.network.model.LastPageBookInfoModel;
import com.elritix.data.network.model.MonTicketModel;
import com.elritix.data.network.model.MotionMenuModel;
import com.elritix.data.network.model.NewGenreListModel;
import com.elritix.data.network.model.PaymentChannelsPayListModel;
import com.elritix.data.network.model.PaymentOrderModel;
import com.elritix.data.network.model.PointWallListModel;
import com.elritix.data.network.model.PremiumModel;
import com.elritix.data.network.model.PurchaseDetailModel;
import com.elritix.data.network.model.PurchaseProductModel;
import com.elritix.data.network.model.PurchaseWithBannerModel;
import com.elritix.data.network.model.PurchaseWithVipModel;
import com.elritix.data.network.model.RankingBookListModel;
import com.elritix.data.network.model.RankingTabListModel;
import com.elritix.data.network.model.ReadLogItemModel;
import com.elritix.data.network.model.ReadLogModel;
import com.elritix.data.network.model.ReaderWelfareCenterModel;
import com.elritix.data.network.model.ReadingReportModel;
import com.elritix.data.network.model.RecentCollectModel;
import com.elritix.data.network.model.RechargeSuccessModel;
import com.elritix.data.network.model.RecommendModel;
import com.elritix.data.network.model.ReminderBookListModel;
import com.elritix.data.network.model.ReserveChapterModel;
import com.elritix.data.network.model.RewardTopThreeModel;
import com.elritix.data.network.model.ScoreModel;
import com.elritix.data.network.model.ShareInfoModel;
import com.elritix.data.network.model.ShieldListModel;
import com.elritix.data.network.model.SimpleBookCatalogModel;
import com.elritix.data.network.model.StoreRecommendModel;
import com.elritix.data.network.model.SubRecommendModel;
import com.elritix.data.network.model.TortBookInfoModel;
import com.elritix.data.network.model.UpdateBookListModel;
import com.elritix.data.network.model.UploadAvatarModel;
import com.elritix.data.network.model.UserBadgeModel;
import com.elritix.data.network.model.UserFeedModel;
import com.elritix.data.network.model.UserModel;
import com.elritix.data.network.model.UserVIPInfoDetailModel;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.network.model.VipDailyRewardsModel;
import com.elritix.data.network.model.VipPrivilegeInfoModel;
import com.elritix.data.network.model.WelfareSignModel;
import com.elritix.data.network.request.BookBatchModel;
import com.elritix.data.network.request.ChapterBatchModel;
import com.elritix.data.network.request.DLBatchMessageModel;
import com.elritix.data.network.request.HistoryCloudDelete;
import com.elritix.data.network.request.HistoryCloudSave;
import com.elritix.data.network.request.SnsModel;
import com.elritix.data.network.request.WelfareReceiveModel;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Retrofit builds the implementation at runtime from these annotations, so the Retrofit instance
 * that creates it must have an RxJava 2 call adapter for the Single and Completable returns and a
 * converter able to read every model type named here. With that adapter, no request is sent when a
 * method is called. The HTTP call starts when the returned Single is subscribed, and each further
 * subscription sends the request again. For state-changing POSTs such as order creation or
 * rewards, a retried or doubly subscribed Single repeats the operation on the server.
 */
public interface ApiService {
    /**
     * 发送邮箱验证码
     */
    @FormUrlEncoded
    @POST("v1/user.send_email")
    Single<MessageModel> sendEmailCode(@Field("email") String email, @Field("send_type") String type);

    /**
     * 设置邮箱
     */
    @FormUrlEncoded
    @POST("v1/user.set_email")
    Single<MessageModel> setEmail(@Field("user_email") String email, @Field("email_code") String code);

    /**
     * Targets the same path as setEmail but adds a send_type field. Retrofit drops a form field
     * whose value is null, so calling this with a null sendType produces exactly the request
     * setEmail sends.
     */
    @FormUrlEncoded
    @POST("v1/user.set_email")
    Single<MessageModel> setEmailWithSendType(@Field("user_email") String email, @Field("email_code") String code, @Field("send_type") String sendType);

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("v1/user.nick")
    Single<Object> updateNickname(@Field("nickname") String nickname);

    /**
     * A form-encoded POST that carries only block_user_id. The id is passed as a String, so it is
     * sent exactly as the caller formats it. A null id leaves the field out of the form
     * altogether.
     */
    @FormUrlEncoded
    @POST("v1/user.block")
    Single<MessageModel> blockUser(@Field("block_user_id") String blockUserId);

    /**
     * Sends the language code as the single form field lang. The value is passed through
     * unchanged, so its format is whatever the caller supplies.
     */
    @FormUrlEncoded
    @POST("v1/user.setUserLang")
    Single<MessageModel> setUserLanguage(@Field("lang") String lang);

    /**
     * 完成任务
     */
    @FormUrlEncoded
    @POST("v1/task.finish")
    Single<MessageModel> finishTask(@Field("id") int taskId);

    /**
     * 完成复用任务
     */
    @FormUrlEncoded
    @POST("v1/task.finish_reuse")
    Single<MessageModel> finishReuseTask(@Field("id") int taskId);

    /**
     * 删除消息
     */
    @POST("v1/siteMessage.batchDelete")
    Single<MessageModel> batchDeleteMessages(@Body DLBatchMessageModel request);

    /**
     * 批量标记已读
     */
    @POST("v1/siteMessage.batchRead")
    Single<MessageModel> batchReadMessages(@Body DLBatchMessageModel request);

    /**
     * 全部已读
     */
    @POST("v1/siteMessage.allRead")
    Single<MessageModel> markAllMessagesRead(@Query("type") int siteMsgType);

    /**
     * 消息列表
     */
    @GET("v1/siteMessage.getList")
    Single<DLMessageDataModel> getSiteMessages(@Query("type") int siteMsgType, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Returns the raw ResponseBody, so the caller parses the bookshelf payload itself and must
     * close the body once done. The section value is marked encoded, so Retrofit inserts it into
     * the URL verbatim and the caller must already have percent-encoded any reserved characters.
     * The Java parameter named offset is sent as mode.
     */
    @GET("v1/bookshelf.pull")
    Single<ResponseBody> pullBookshelf(@Query("mode") int offset, @Query(encoded = true, value = "section") String sections);

    /**
     * Pages the cloud reading log with a String cursor in next_offset and a page size in limit. A
     * null cursor drops next_offset from the URL. As with pullBookshelf, section is inserted
     * unencoded, so it must arrive already URL-safe.
     */
    @GET("v1/readlog.pull")
    Single<PaginationModel<ReadLogItemModel>> pullReadLog(@Query("next_offset") String offset, @Query("limit") int limit, @Query(encoded = true, value = "section") String sections);

    /**
     * 批量订阅详情
     */
    @GET("v1/user.batch_detail")
    Single<List<BatchSubscribeDetailModel>> getBatchSubscribeDetails(@Query("book_id") int bookId, @Query("parent_id") int parentId, @Query("offset") int offset);

    /**
     * 通过email和密码设置email
     */
    @FormUrlEncoded
    @POST("v1/user.email_set_pass")
    Single<AuthModel> setEmailWithPassword(@Field("email") String email,
                                        @Field("password") String password,
                                        @Field("email_code") String emailCode,
                                        @Field("send_type") String sendType);

    /**
     * Offset/limit paging: for example, offset 20 with limit 20 asks for the third page of 20
     * entries. Both are primitives, so both are always present in the query.
     */
    @GET("v1/user.premium")
    Single<List<PremiumModel>> getPremiumList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 月票
     */
    @GET("v1/month_ticket.user_balance")
    Single<MonTicketModel> getMonthTicketBalance();

    /**
     * getBalance and the fetchBalance declaration below it hit the same path with no parameters
     * and return the same model, so either name produces an identical request.
     */
    @GET("v1/user.surplus")
    Single<BalanceModel> getBalance();

    /** The same balance, under the name the refresh-balance transforms call. */
    @GET("v1/user.surplus")
    Single<BalanceModel> fetchBalance();

    /**
     * 邮箱登录
     */
    @FormUrlEncoded
    @POST("v1/user.emailCodeLogin")
    Single<AuthModel> loginWithEmailCode(@Field("email") String email, @Field("email_code") String emailCode);

    /**
     * 三方登录
     */
    @GET("v1/user.sns")
    Single<AuthModel> getSnsInfo(@QueryMap Map<String, String> parameters);

    /**
     * 获取用户三方登录信息
     */
    @GET("/v1/user.snsdetail")
    Single<BindAccountModel> getSnsDetail();

    /**
     * 绑定三方登陆
     */
    @GET("v1/user.bindsns")
    Single<Object> bindSns(@QueryMap Map<String, String> parameters);

    /**
     * 取消三方绑定
     */
    @POST("/v1/user.snscancel")
    Single<Object> cancelSns(@Body SnsModel model);

    /**
     * Sends the push token as the push_id query parameter of a GET. The reply is typed only as
     * Object, so callers receive whatever structure the converter produces rather than typed
     * fields.
     */
    @GET("v1/firebase.upload_id")
    Single<Object> uploadPushId(@Query("push_id") String pushId);

    /**
     * 充值列表接口
     */
    @GET("v1/charge.vip_list")
    Single<UserVIPInfoDetailModel> getVipList(@Query("channel_code") String channelCode, @Query("privilege_info") String privilegeInfo);

    /**
     * The map is serialised by the configured converter as the request body. The caller alone
     * decides which keys the purchase confirmation carries, and this interface adds none.
     */
    @POST("v1/charge.google")
    Single<RechargeSuccessModel> rechargeGoogle(@Body Map<String, String> parameter);

    /**
     * Has the same map-body shape and result type as rechargeGoogle, but targets the subscription
     * purchase path, so callers choose the endpoint by purchase kind.
     */
    @POST("v1/charge.google_subscribe")
    Single<RechargeSuccessModel> subscribeGoogle(@Body Map<String, String> parameter);

    /**
     * The same map-body contract as the Google variants, sent to the Huawei charge path and
     * returning the same RechargeSuccessModel.
     */
    @POST("v1/charge.huawei")
    Single<RechargeSuccessModel> rechargeHuawei(@Body Map<String, String> parameter);

    /**
     * 充值产品项信息
     */
    @GET("v1/charge.info_by_product_id")
    Single<PurchaseProductModel> getPurchaseProductInfo(@QueryMap Map<String, String> parameter);

    /**
     * 购买页面
     */
    @GET("v1/charge.list")
    Single<PurchaseWithBannerModel> getPurchaseList(@QueryMap Map<String, String> params);

    /**
     * 购买vip
     */
    @GET("v1/charge.chargeVipList")
    Single<PurchaseWithVipModel> getChargeVipList(@QueryMap Map<String, String> params);

    /**
     * Every map entry becomes a query parameter. Retrofit rejects a null key or a null value in a
     * QueryMap with an exception, so callers must leave entries out rather than map them to null.
     */
    @GET("v1/charge.channel_pay_list")
    Single<PaymentChannelsPayListModel> getChannelPayList(@QueryMap Map<String, String> params);

    /**
     * 通过包月订购的用户获取渠道支付方式列表接口
     */
    @GET("v1/charge.channel_pay_vip_list")
    Single<PaymentChannelsPayListModel> getChannelPayVipList(@QueryMap Map<String, String> params);

    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("v1/order.create")
    Single<PaymentOrderModel> createOrder(
            @Field("product_id") String productId,
            @Field("channel_code") String channelCode,
            @Field("order_type") int orderType,
            @Field("book_id") String bookId,
            @Field("section") int sections,
            @Field("payment_type") String paymentType,
            @Field("country_code") String countryCode,
            @Field("opc_id") Integer opcId,
            @Field("to_stay_recharge_id") Integer toStayRechargeId
    );

    /**
     * The trailing Continuation parameter and Object return are how a Kotlin suspend function
     * looks from Java. Retrofit treats the method as suspending and delivers the PaymentOrderModel
     * through the continuation instead of a Single, so it has to be called from a coroutine. The
     * form fields match createOrder, and a null opcId or toStayRechargeId is omitted from the
     * form.
     */
    @FormUrlEncoded
    @POST("v1/order.create")
    Object createOrderSuspend(
            @Field("product_id") String productId,
            @Field("channel_code") String channelCode,
            @Field("order_type") int orderType,
            @Field("book_id") String bookId,
            @Field("section") int sections,
            @Field("payment_type") String paymentType,
            @Field("country_code") String country_code,
            @Field("opc_id") Integer opcId,
            @Field("to_stay_recharge_id") Integer toStayRechargeId,
            Continuation<? super PaymentOrderModel> continuation
    );

    /**
     * Takes no arguments. The privilege data depends only on the request itself, such as whatever
     * session or headers the HTTP client adds.
     */
    @GET("v1/vip.privilege_info")
    Single<VipPrivilegeInfoModel> getVipPrivilegeInfo();

    /**
     * 获取屏蔽名单
     */
    @GET("v1/complaint.user_shield_list")
    Single<ShieldListModel> getShieldList();

    /**
     * 获取评论成功的段落id
     */
    @GET("/v1/comment.whatParagraph")
    Single<Map<String, Integer>> getCommentParagraph(@Query("comment_target") int contentId, @Query("chapter_id") int chapterId);

    /**
     * Three int form fields. score_target identifies what is being scored, and the other two carry
     * the two separate ratings, each sent exactly as given.
     */
    @FormUrlEncoded
    @POST("v1/score.post")
    Single<MessageModel> postScore(@Field("score_target") int scoreTarget, @Field("translation_quality") int translationQuality, @Field("story_development") int storyDevelopment);

    /**
     * book_id is substituted into the path itself rather than the query. spread_shield is a
     * nullable Boolean: null omits it, and otherwise it is sent as "true" or "false". sort is
     * always sent.
     */
    @GET("v1/book/{book_id}/simple_chapters")
    Single<SimpleBookCatalogModel> getSimpleChapters(@Path("book_id") int bookId, @Query("sort") int sort, @Query("spread_shield") Boolean spread_shield);

    /**
     * 获取作品的盗版链接
     */
    @GET("v1/report.tortBookUrl")
    Single<List<TortBookInfoModel>> getTortBookUrls(@Query("book_id") int bookId);

    /**
     * 获取用户拥有vip及privilege_info
     */
    @GET("v1/myvip.detail")
    Single<UserVipOwnerModel> getUserVipDetail();

    /**
     * 删除阅读记录
     */
    @POST("v1/readlog.delete")
    Single<MessageModel> deleteReadLog(@Body HistoryCloudDelete readLogHistory);

    /**
     * 保存批量阅读记录
     */
    @POST("v1/readlog.batchsave")
    Single<MessageModel> batchSaveReadLog(@Body HistoryCloudSave readLogHistory);

    /**
     * Sends a caller-built RequestBody, so the caller sets the content type and the serialised
     * bookshelf. The reply comes back unparsed as a ResponseBody, which the caller must close.
     */
    @POST("v1/bookshelf.sync")
    Single<ResponseBody> syncBookshelfRaw(@Body RequestBody request);

    /**
     * Same path and body as syncBookshelfRaw, but the reply goes through the converter into an
     * untyped Object instead of staying raw.
     */
    @POST("v1/bookshelf.sync")
    Single<Object> syncBookshelf(@Body RequestBody request);

    /**
     * 保存书籍加入书架的记录
     */
    @GET("v1/bookshelf.save")
    Single<MessageModel> saveBookshelf(
        @Query("tid") int tid,
        @Query("status") int status,
        @Query("top") int top,
        @Query("order") float order,
        @Query("order_file") float orderFile,
        @Query("parent_tid") String groupId
    );

    /**
     * Fetches the reading-log entry for a single book, identified by book_id in the query string.
     */
    @GET("v1/readlog.get")
    Single<ReadLogModel> getReadLog(@Query("book_id") int bookId);

    /**
     * 获取书籍信息
     */
    @GET("v1/book.show")
    Single<BookModel> getBookDetail(@Query("book_id") int bookId);

    /**
     * Note that the path segment is spelled "extention", unlike the method name. The reply type is
     * CheckNewBookModel, the same type the checkNewBook alias returns.
     */
    @GET("v1/book.extention")
    Single<CheckNewBookModel> getBookExtension(@Query("book_id") int bookId);

    /**
     * Uses book_id as its only parameter and returns the book's free-reading information as
     * BookFreeInfoModel.
     */
    @GET("v1/book.free_info")
    Single<BookFreeInfoModel> getBookFreeInfo(@Query("book_id") int bookId);

    /**
     * book_id picks the reference book and limit caps how many results come back. Both are
     * primitives and always sent.
     */
    @GET("v1/book.similar_hot_unread")
    Single<RecentCollectModel> getSimilarHotUnread(@Query("book_id") int bookId, @Query("limit") int limit);

    /**
     * 获取个人中心的角标
     */
    @GET("v1/notification.usercenterV3")
    Single<UserBadgeModel> getUserCenterBadges();

    /**
     * Takes no parameters, so it returns the user's whole list in one response rather than in
     * pages.
     */
    @GET("v1/chaseUpdate.userBookAllList")
    Single<ReminderBookListModel> getUserBookAllList();

    /**
     * 获取用户自己的信息
     */
    @GET("v1/user.info")
    Single<UserModel> getUserInfo();

    /**
     * A GET that changes state: the author id and the status value travel in the query string, and
     * the status is sent exactly as the caller gives it.
     */
    @GET("v1/user.follow_author")
    Single<MessageModel> followAuthor(@Query("author_user_id") int authorUserId, @Query("status") int status);

    /**
     * Takes no arguments and returns the whole list of gift-pack items in a single response.
     */
    @GET("v1/user.getUserPrizeListByPack")
    Single<List<GiftPackItemModel>> getUserPrizeListByPack();

    /**
     * Asks for the current user's score of one book, identified by book_id.
     */
    @GET("v1/book.user_score")
    Single<ScoreModel> getUserScore(@Query("book_id") int bookId);

    /**
     * A GET with no parameters. Which account's data is synchronised depends entirely on the
     * request's session.
     */
    @GET("v1/user.syncCostData")
    Single<MessageModel> syncCostData();

    /**
     * Has the same shape as syncCostData: no parameters, with the result reported as a
     * MessageModel.
     */
    @GET("v1/user.syncFMBookData")
    Single<MessageModel> syncFmBookData();

    /**
     * 获取用户每日福利签到信息
     */
    @GET("v1/welfare.daily_new_reuse")
    Single<BenefitsModel> getDailyWelfare();

    /**
     * Returns the check-in list as a WelfareSignModel and takes no arguments.
     */
    @GET("v1/sign.continued_list")
    Single<WelfareSignModel> getSignContinuedList();

    /**
     * Performing a check-in through a GET: section and ads are ints that are always sent. The
     * reply is a DialogRecommendModel rather than a plain message.
     */
    @GET("v1/sign.continued2")
    Single<DialogRecommendModel> signContinued(@Query("section") int sections, @Query("ads") int ads);

    /**
     * 领取福利
     */
    @POST("v1/welfare.receive")
    Single<MessageModel> receiveWelfare(@Body WelfareReceiveModel request);

    /**
     * Takes the same WelfareReceiveModel body as receiveWelfare but posts it to the reuse path.
     * Callers pick between the two endpoints, since the body alone does not distinguish them.
     */
    @POST("v1/welfare.receive_reuse")
    Single<MessageModel> receiveWelfareReuse(@Body WelfareReceiveModel request);

    /**
     * 首页-全部更新（包含筛选）
     */
    @GET("v1/index.updateBookList")
    Single<UpdateBookListModel> getUpdateBookList(@Query("section") int sections, @Query("offset") int offset, @Query("limit") int limit, @Query("channel_id") String channelId);

    /**
     * 首页猜你喜欢
     */
    @GET("v1/index.guessyoulike")
    Single<List<BookModel>> getGuessYouLike(@Query("section") int sections, @Query("offset") int offset, @Query("limit") int limit, @Query("channel_id") String channelId);

    /**
     * 频道配置信息
     */
    @GET("v1/index.channelList")
    Single<DiscoverChannelListModel> getDiscoverChannels(@Query("section") int sections);

    /**
     * 频道推荐位配置
     */
    @GET("v1/recommend.get")
    Single<RecommendModel> getRecommend(@Query("app_page") String appPage, @Query("section") int sections, @Query("num") Integer num);

    /**
     * limit and chapter_limit are nullable Integers that are left out of the query when null,
     * whereas book_id and offset are primitives and always present.
     */
    @GET("v1/recommend.get_with_content")
    Single<EndPageBookModel> getEndPageRecommend(@Query("app_page") String appPage, @Query("book_id") int bookId, @Query("offset") int offset,
                                              @Query("limit") Integer limit, @Query("chapter_limit") Integer chapterLimit);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, discarding any
     * path segment in the base URL, whereas the paths written without a slash are appended to that
     * base path. show_num is always sent, and a null channel_id is omitted.
     */
    @GET("/v1/recommend.posRefresh")
    Single<StoreRecommendModel> refreshRecommendPosition(@Query("pos_name") String posName, @Query("section") int sections, @Query("show_type") String showType,
                                                      @Query("show_num") int showNum, @Query("channel_id") String channelId);

    /**
     * 获取二级推荐位书籍
     */
    @GET("/v1/item_recommend.index")
    Single<SubRecommendModel> getItemRecommend(@Query("id") int id, @Query("section") int sections);

    /**
     * 获取三级推荐位书籍
     */
    @GET("v1/recommend.get_more")
    Single<StoreRecommendModel> getMoreRecommend(@Query("tj_id") String tjId, @Query("section") int sections, @Query("is_only_current") int isOnlyCurrent);

    /**
     * 获取频道推荐位书籍
     */
    @GET("v1/channel.index")
    Single<SubRecommendModel> getChannelIndex(@Query("channel_id") String channelId, @Query("section") int sections);

    /**
     * 获取频道分类信息
     */
    @GET("v1/recommend.tag_group_list")
    Single<NewGenreListModel> getTagGroupList(@Query("section") int sections);

    /**
     * new_user is sent as an int and always present. The reply is a list of recommendation blocks,
     * not a single model.
     */
    @GET("v1/recommend.index2")
    Single<List<StoreRecommendModel>> getIndexRecommend(@Query("section") int sections, @Query("new_user") int newUser);

    /**
     * 积分墙列表
     */
    @GET("v1/wz/points_tj/list")
    Single<PointWallListModel> getPointWallList();

    /**
     * 领取每日赠送
     * {@link #pickDailyPremium2()}
     */
    @GET("v1/vip.pick_daily_premium")
    Single<DailyRewardsModel> pickDailyPremium();

    /**
     * 领取每日赠送
     */
    @GET("v1/vip.pick_daily_premium2")
    Single<VipDailyRewardsModel> pickDailyPremium2();

    /**
     * share_type and target_id together pick what is being shared. Both are primitives and always
     * in the query string.
     */
    @GET("v1/share.info")
    Single<ShareInfoModel> getShareInfo(@Query("share_type") int type, @Query("target_id") int targetId);

    /**
     * 弹窗展示广告
     */
    @GET("v1/popup.adsense")
    Single<ActOperationListModel> getPopupAds(@Query("pop_position") int pos);

    /**
     * Takes no parameters and returns the advertising configuration as an AdsConfigModel.
     */
    @GET("v1/ads.config")
    Single<AdsConfigModel> getAdsConfig();

    /**
     * 快捷标签
     */
    @GET("v1/index.quickentry")
    Single<ActQuickMapModel> getQuickEntry();

    /**
     * Returns Completable, so the response body is discarded and only success or failure reaches
     * the caller. The map is serialised as the body, and the leading slash resolves the path
     * against the host root.
     */
    @POST("/v1/report.ad_convert")
    Completable reportAdConvert(@Body Map<String, String> params);

    /**
     * Sends the reading duration as the form field during, an int sent as given, and returns a
     * ReadingReportModel.
     */
    @FormUrlEncoded
    @POST("v1/report.reading")
    Single<ReadingReportModel> reportReading(@Field("during") int during);

    /**
     * A multipart POST. The content part is passed as a ready RequestBody, while page_url is a
     * String that goes through the configured converter. The image part has no name in the
     * annotation, so it carries its own name and headers, and Retrofit skips it entirely when it
     * is null.
     */
    @Multipart
    @POST("v1/report.error_submit")
    Single<MessageModel> submitErrorReport(@Part("content") RequestBody content, @Part("page_url") String url,
                                        @Part MultipartBody.Part image);

    /**
     * 上报AppId
     */
    @GET("v1/report.app_id")
    Single<MessageModel> reportAppId(@Query("gaid") String gaid, @Query("oaid") String oaid, @Query("distinct_id") String distinctId, @Query("from_channel") String analyticsChannel);

    /**
     * Pages with a String cursor in next_id plus a page size. A null cursor drops next_id from the
     * query.
     */
    @GET("v1/charge.task_list")
    Single<ActAllListModel> getChargeTaskList(@Query("next_id") String next_id, @Query("limit") int limit);

    /**
     * 上传头像图片
     */
    @Multipart
    @POST("v1/user.upload_avatar")
    Single<UploadAvatarModel> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * Offset/limit paging, the same as getPremiumList, here over the user's feedback entries.
     */
    @GET("v1/feedback.my_feedback_list")
    Single<List<UserFeedModel>> getMyFeedbackList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 反馈详情
     */
    @GET("v1/feedback.detail")
    Single<List<FeedDetailModel>> getFeedDetail(@Query("feed_id") int feedId);

    /**
     * feed_content is a prebuilt RequestBody, while parent_id, feed_class and system are converted
     * into parts by the configured converter. Each element of the image list becomes its own part,
     * so an empty or null list sends no image parts.
     */
    @Multipart
    @POST("v1/feedback.add")
    Single<MessageModel> addFeedback(
            @Part("feed_content") RequestBody feed_content,
            @Part("parent_id") int parent_id,
            @Part("feed_class") int feed_class,
            @Part("system") String system,
            @Part List<MultipartBody.Part> image
    );

    /**
     * 系统弹窗
     */
    @GET("/v1/system.warn")
    Single<ActOperationModel> getSystemWarn();

    /**
     * Takes no arguments and returns the update prompt as an AppVersionNewModel.
     */
    @GET("v1/version.update_tips")
    Single<AppVersionNewModel> getUpdateTips();

    /**
     * 评论投诉
     */
    @FormUrlEncoded
    @POST("v1/comment.complaint_save")
    Single<ComplaintChapterModel> saveCommentComplaint(@Field("comment_id") int commentId, @Field("complaint_type") int complaintType);

    /**
     * 章节投诉类型
     */
    @FormUrlEncoded
    @POST("v1/complaint.submit_save")
    Single<ComplaintChapterModel> submitComplaint(@Field("book_id") int bookId, @Field("chapter_id") int chapterId, @Field("complaint_type") int complaintType);

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("v1/report.book_content")
    Single<MessageModel> reportBookContent(@Field("book_id") int bookId, @Field("chapter_id") int chapterId, @Field("type") String object_type);

    /**
     * The map is serialised as the request body, so the caller chooses every field of the chapter
     * error report.
     */
    @POST("v1/feedback.add_chapter_error")
    Single<MessageModel> addChapterError(@Body Map<String, String> params);

    /**
     * Mixes a path under v1/book/ with book_id in the query string, unlike getSimpleChapters,
     * which puts the id in the path. The reply comes wrapped in a PaginationModel.
     */
    @GET("v1/book/userFreeChapters")
    Single<PaginationModel<ReserveChapterModel>> getUserFreeChapters(@Query("book_id") int bookId);

    /**
     * Returns the ranking tabs for a single section, which is the only parameter.
     */
    @GET("v1/bookRank2.list")
    Single<RankingTabListModel> getRankingTabs(@Query("section") int sections);

    /**
     * Pages by page number rather than offset. With limit 20, page 2 asks for the second block of
     * 20, assuming the server counts pages from 1. rank_id is a String and is omitted when null.
     */
    @GET("v1/bookRank2.book_list")
    Single<RankingBookListModel> getRankingBooks(@Query("rank_id") String rankId, @Query("section") int sections, @Query("limit") int limit, @Query("page") int page);

    /**
     * Uses a root-relative path like the other reward endpoints, and takes book_id as its only
     * parameter.
     */
    @GET("/v1/reward.reward_rank")
    Single<RewardTopThreeModel> getRewardRank(@Query("book_id") int bookId);

    /**
     * 赞助排行的列表组件
     */
    @GET("/v1/reward.ranking")
    Single<FanRanksListModel> getRewardRanking(@Query("book_id") int bookId, @Query("limit") int limit);

    /**
     * 赞助历史
     */
    @GET("/v1/reward.history")
    Single<List<BookRewardModel>> getRewardHistory(@Query("book_id") int bookId, @Query("is_html") int isHtml, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 赞助
     */
    @FormUrlEncoded
    @POST("v1/book.reward2")
    Single<Object> rewardBook(@Field("book_id") int bookId, @Field("prize_id") int prizeId);

    /**
     * Pages with an int next_id cursor. Because it is a primitive, it is always sent, so callers
     * must pass the server's starting value explicitly. The path is root-relative and spelled
     * "discoun_book".
     */
    @GET("/v1/recommend.discoun_book")
    Single<StoreRecommendModel> getDiscountBookRecommend(@Query("id") int id, @Query("limit") int limit, @Query("next_id") int nextId);

    /**
     * 获取章节
     */
    @POST("v1/chapter.batch2")
    Single<Object> submitChapterBatch(@Body ChapterBatchModel request);

    /**
     * Takes no arguments. The switch values come back as a ReaderWelfareCenterModel.
     */
    @GET("v1/version.system_switch")
    Single<ReaderWelfareCenterModel> getSystemSwitch();

    /**
     * 获取定制优惠券
     */
    @GET("v1/event.bookLastPageGetPremiumActivity")
    Single<DedicatedCouponInfoModel> getLastPagePremiumActivity(@Query("book_id") int bookId);

    /**
     * 获取章节列表
     */
    @GET("v1/chapter.ordered")
    Single<BookSubscriptionModel> getOrderedChapters(@Query("book_id") int bookId, @Query("spread_shield") Boolean spreadShield);

    /**
     * Form fields. batch and begin_chapter_id are nullable Integers that are dropped from the form
     * when null, while book_id and chapter_num are always sent. The reply is untyped.
     */
    @FormUrlEncoded
    @POST("v1/chapter.batch3")
    Single<Object> batchChapters(@Field("book_id") int bookId, @Field("chapter_num") int chapterNum, @Field("batch") Integer batch, @Field("begin_chapter_id") Integer beginChapterId);

    /**
     * 下载缓存列表
     */
    @FormUrlEncoded
    @POST("v1/chapter.download_batch_list")
    Single<ChapterDownloadListModel> getDownloadBatchList(@Field("book_id") int bookId, @Field("begin_chapter_id") Integer beginChapterId);

    /**
     * 获取章节阅读页
     */
    @GET("v1/chapter2/{book_id}/{chapter_id}")
    Single<ChapterDetailNewModel> getChapterDetail(@Path("book_id") int book_id, @Path("chapter_id") int chapter_id,
                                                @Query("auto_subscribe") int auto_subscribe, @Query("is_preview_content") int is_preview_content);

    /**
     * 获取批量书籍
     */
    @POST("v1/book.batch")
    Single<List<BookModel>> getBooksBatch(@Body BookBatchModel bookBatchModel);

    /**
     * Claims a prize through a GET, with the event and prize ids both in the query string and
     * always sent.
     */
    @GET("v1/event.getBookLastPageGetPremiumPrize")
    Single<MessageModel> getLastPagePremiumPrize(@Query("event_id") int event_id, @Query("prize_id") int prize_id);

    /**
     * 获取章节扣费记录
     */
    @GET("v1/user.cost_detail")
    Single<List<CostDetailModel>> getCostDetails(@Query("book_id") int bookId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 获取用户充值记录
     */
    @GET("v1/user.charge")
    Single<List<PurchaseDetailModel>> getChargeHistory(@Query("offset") int offset, @Query("limit") int limit);

    @GET("v1/user.cost_list")
    Single<List<CostBookModel>> getCostBooks(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 获取书籍最后一页
     */
    @GET("v1/book.getBookInfoByBookLastPage")
    Single<BaseDataModel<LastPageBookInfoModel>> getLastPageBookInfo(@Query("book_id") int bookId);

    /**
     * Takes no parameters and returns the menu entries as a list of MotionMenuModel.
     */
    @GET("v1/user.userCenterMotionMenu")
    Single<List<MotionMenuModel>> getUserCenterMotionMenu();

    // ---- The names the repositories call. Each is the endpoint of the declaration named in its
    // comment, under the caller's name and with the arguments the caller passes; the last ones
    // (changePass, checkEmailCodeFromChangeEmail) have no other declaration.

    /** As loginWithEmailCode. */
    @FormUrlEncoded
    @POST("v1/user.emailCodeLogin")
    Single<AuthModel> emailCodeLogin(@Field("email") String email, @Field("email_code") String emailCode);

    /** As getSnsInfo: sns_platform with access_token or code (and auto_register for line). */
    @GET("v1/user.sns")
    Single<AuthModel> loginWithSns(@QueryMap Map<String, String> parameters);

    /** As sendEmailCode, for a user who is not logged in. */
    @FormUrlEncoded
    @POST("v1/user.send_email")
    Single<MessageModel> sendNoLoginCode(@Field("email") String email, @Field("send_type") String type);

    /** As setEmailWithPassword, without a send type. */
    @FormUrlEncoded
    @POST("v1/user.email_set_pass")
    Single<MessageModel> setEmailCode(@Field("email") String email, @Field("email_code") String emailCode, @Field("password") String password);

    /** As syncCostData: moves the data of the login's previous account over once. */
    @GET("v1/user.syncCostData")
    Single<MessageModel> syncUserLoginData();

    /** As syncFmBookData. */
    @GET("v1/user.syncFMBookData")
    Single<MessageModel> syncFMBookData();

    /** As updateNickname. */
    @FormUrlEncoded
    @POST("v1/user.nick")
    Single<Object> updateNickName(@Field("nickname") String nickname);

    /** As setUserLanguage. */
    @FormUrlEncoded
    @POST("v1/user.setUserLang")
    Single<MessageModel> setUserLang(@Field("lang") String lang);

    /** As bindSns. */
    @GET("v1/user.bindsns")
    Single<Object> bindSnsAccount(@QueryMap Map<String, String> parameters);

    /** As cancelSns. */
    @POST("/v1/user.snscancel")
    Single<Object> unbindSnsAccount(@Body SnsModel model);

    /** As uploadPushId. */
    @GET("v1/firebase.upload_id")
    Single<Object> registerPushToken(@Query("push_id") String pushId);

    /** As reportAppId. */
    @GET("v1/report.app_id")
    Single<MessageModel> bindAppId(@Query("gaid") String gaid, @Query("oaid") String oaid, @Query("distinct_id") String distinctId, @Query("from_channel") String analyticsChannel);

    /** As getBookDetail. */
    @GET("v1/book.show")
    Single<BookModel> getBook(@Query("book_id") int bookId);

    /** As getSimpleChapters. */
    @GET("v1/book/{book_id}/simple_chapters")
    Single<SimpleBookCatalogModel> getBookCatalog(@Path("book_id") int bookId, @Query("sort") int sort, @Query("spread_shield") Boolean spreadShield);

    /** As getBookExtension. */
    @GET("v1/book.extention")
    Single<CheckNewBookModel> checkNewBook(@Query("book_id") int bookId);

    /** As getUserScore. */
    @GET("v1/book.user_score")
    Single<ScoreModel> searchBookScore(@Query("book_id") int bookId);

    /** As postScore. */
    @FormUrlEncoded
    @POST("v1/score.post")
    Single<MessageModel> postBookScore(@Field("score_target") int scoreTarget, @Field("translation_quality") int translationQuality, @Field("story_development") int storyDevelopment);

    /** As getSimilarHotUnread. */
    @GET("v1/book.similar_hot_unread")
    Single<RecentCollectModel> getSimilarHotUnreadBook(@Query("book_id") int bookId, @Query("limit") int limit);

    /** As getTortBookUrls. */
    @GET("v1/report.tortBookUrl")
    Single<List<TortBookInfoModel>> getReportInfo(@Query("book_id") int bookId);

    /** As getUserFreeChapters. */
    @GET("v1/book/userFreeChapters")
    Single<PaginationModel<ReserveChapterModel>> getReserveChapter(@Query("book_id") int bookId);

    /** As getOrderedChapters. */
    @GET("v1/chapter.ordered")
    Single<BookSubscriptionModel> getBookSubscription(@Query("book_id") int bookId, @Query("spread_shield") Boolean spreadShield);

    /** As getDownloadBatchList. */
    @FormUrlEncoded
    @POST("v1/chapter.download_batch_list")
    Single<ChapterDownloadListModel> getListChapterDownload(@Field("book_id") int bookId, @Field("begin_chapter_id") Integer beginChapterId);

    /** As submitChapterBatch. */
    @POST("v1/chapter.batch2")
    Single<Object> batchSubscribe(@Body ChapterBatchModel request);

    /** As getCommentParagraph: comment counts per paragraph of a chapter. */
    @GET("/v1/comment.whatParagraph")
    Single<Map<String, Integer>> getParagraphComments(@Query("comment_target") int bookId, @Query("chapter_id") int chapterId);

    /** As getRewardRank. */
    @GET("/v1/reward.reward_rank")
    Single<RewardTopThreeModel> getRewardTopThree(@Query("book_id") int bookId);

    /** As getRewardRanking. */
    @GET("/v1/reward.ranking")
    Single<FanRanksListModel> getBookRewardRanking(@Query("book_id") int bookId, @Query("limit") int limit);

    /** As getRewardHistory. */
    @GET("/v1/reward.history")
    Single<List<BookRewardModel>> getBookRewardList(@Query("book_id") int bookId, @Query("is_html") int isHtml, @Query("limit") int limit, @Query("offset") int offset);

    /** As rewardBook: the book and the gift (prize) given to it. */
    @FormUrlEncoded
    @POST("v1/book.reward2")
    Single<Object> reward(@Field("book_id") int bookId, @Field("prize_id") int prizeId);

    /** As getLastPagePremiumPrize. */
    @GET("v1/event.getBookLastPageGetPremiumPrize")
    Single<MessageModel> getDedicatedCouponPrize(@Query("event_id") int eventId, @Query("prize_id") int prizeId);

    /** As pullBookshelf. */
    @GET("v1/bookshelf.pull")
    Single<ResponseBody> getCloudBookShelf(@Query("mode") int offset, @Query(encoded = true, value = "section") String sections);

    /** As pullReadLog. */
    @GET("v1/readlog.pull")
    Single<PaginationModel<ReadLogItemModel>> getCloudHistory(@Query("next_offset") String offset, @Query("limit") int limit, @Query(encoded = true, value = "section") String sections);

    /** As batchSaveReadLog. */
    @POST("v1/readlog.batchsave")
    Single<MessageModel> saveCloudHistory(@Body HistoryCloudSave readLogHistory);

    /** As deleteReadLog. */
    @POST("v1/readlog.delete")
    Single<MessageModel> deleteCloudHistory(@Body HistoryCloudDelete readLogHistory);

    /** As getUserBookAllList. */
    @GET("v1/chaseUpdate.userBookAllList")
    Single<ReminderBookListModel> listReminderBooks();

    /** As reportReading. */
    @FormUrlEncoded
    @POST("v1/report.reading")
    Single<ReadingReportModel> submitReadingStatistic(@Field("during") int during);

    /** As getDiscoverChannels. */
    @GET("v1/index.channelList")
    Single<DiscoverChannelListModel> getChannelList(@Query("section") int sections);

    /** As getUpdateBookList. */
    @GET("v1/index.updateBookList")
    Single<UpdateBookListModel> getChannelMoreRecommend(@Query("section") int sections, @Query("offset") int offset, @Query("limit") int limit, @Query("channel_id") String channelId);

    /** As getGuessYouLike. */
    @GET("v1/index.guessyoulike")
    Single<List<BookModel>> getStoreMoreRecommend(@Query("section") int sections, @Query("offset") int offset, @Query("limit") int limit, @Query("channel_id") String channelId);

    /** As getChannelIndex. */
    @GET("v1/channel.index")
    Single<SubRecommendModel> getChannelRecommend(@Query("channel_id") String channelId, @Query("section") int sections);

    /** As getItemRecommend. */
    @GET("/v1/item_recommend.index")
    Single<SubRecommendModel> getSubRecommend(@Query("id") int id, @Query("section") int sections);

    /** As getMoreRecommend. */
    @GET("v1/recommend.get_more")
    Single<StoreRecommendModel> getBookStoreMore(@Query("tj_id") String tjId, @Query("section") int sections, @Query("is_only_current") int isOnlyCurrent);

    /** As refreshRecommendPosition. */
    @GET("/v1/recommend.posRefresh")
    Single<StoreRecommendModel> refreshRecommend(@Query("pos_name") String posName, @Query("section") int sections, @Query("show_type") String showType,
                                                 @Query("show_num") int showNum, @Query("channel_id") String channelId);

    /** As getDiscountBookRecommend: the zone's id, then the page size and the next_id cursor. */
    @GET("/v1/recommend.discoun_book")
    Single<StoreRecommendModel> getDiscountList(@Query("id") int id, @Query("limit") int limit, @Query("next_id") int nextId);

    /** As getEndPageRecommend. */
    @GET("v1/recommend.get_with_content")
    Single<EndPageBookModel> getEndPageBooks(@Query("app_page") String appPage, @Query("book_id") int bookId, @Query("offset") int offset,
                                             @Query("limit") Integer limit, @Query("chapter_limit") Integer chapterLimit);

    /** As getTagGroupList. */
    @GET("v1/recommend.tag_group_list")
    Single<NewGenreListModel> getNewGenre(@Query("section") int sections);

    /** As getIndexRecommend. */
    @GET("v1/recommend.index2")
    Single<List<StoreRecommendModel>> getNewTypeStoreRecommend(@Query("section") int sections, @Query("new_user") int newUser);

    /** As getRankingTabs. */
    @GET("v1/bookRank2.list")
    Single<RankingTabListModel> getRankingTabList(@Query("section") int sections);

    /** As getRankingBooks. */
    @GET("v1/bookRank2.book_list")
    Single<RankingBookListModel> getRankingBookList(@Query("rank_id") String rankId, @Query("section") int sections, @Query("limit") int limit, @Query("page") int page);

    /** As getBatchSubscribeDetails. */
    @GET("v1/user.batch_detail")
    Single<List<BatchSubscribeDetailModel>> listBatchSubscribeDetail(@Query("book_id") int bookId, @Query("parent_id") int parentId, @Query("offset") int offset);

    /** As getCostDetails. */
    @GET("v1/user.cost_detail")
    Single<List<CostDetailModel>> listCostBookDetail(@Query("book_id") int bookId, @Query("offset") int offset, @Query("limit") int limit);

    /** As getCostBooks. */
    @GET("v1/user.cost_list")
    Single<List<CostBookModel>> listCostBooks(@Query("offset") int offset, @Query("limit") int limit);

    /** As getPremiumList. */
    @GET("v1/user.premium")
    Single<List<PremiumModel>> listPremiumLog(@Query("offset") int offset, @Query("limit") int limit);

    /** As getChargeHistory. */
    @GET("v1/user.charge")
    Single<List<PurchaseDetailModel>> listPurchaseDetail(@Query("offset") int offset, @Query("limit") int limit);

    /** As getUserPrizeListByPack. */
    @GET("v1/user.getUserPrizeListByPack")
    Single<List<GiftPackItemModel>> getGiftPackItems();

    /** As getChannelPayList. */
    @GET("v1/charge.channel_pay_list")
    Single<PaymentChannelsPayListModel> getPaymentChannelsPayList(@QueryMap Map<String, String> params);

    /** As getChannelPayVipList. */
    @GET("v1/charge.channel_pay_vip_list")
    Single<PaymentChannelsPayListModel> getPaymentChannelsPayVipList(@QueryMap Map<String, String> params);

    /** As getPurchaseProductInfo. */
    @GET("v1/charge.info_by_product_id")
    Single<PurchaseProductModel> getProductInfo(@QueryMap Map<String, String> parameter);

    /** As getVipList: privilege_info is "1" for the automatic-renewal products, else "0". */
    @GET("v1/charge.vip_list")
    Single<UserVIPInfoDetailModel> getUserVipProductsAll(@Query("channel_code") String channelCode, @Query("privilege_info") String privilegeInfo);

    /** As getUserVipDetail. */
    @GET("v1/myvip.detail")
    Single<UserVipOwnerModel> getUserVipOwner();

    /** As getVipPrivilegeInfo. */
    @GET("v1/vip.privilege_info")
    Single<VipPrivilegeInfoModel> getUserPrivilegeInfo();

    /** As pickDailyPremium. */
    @GET("v1/vip.pick_daily_premium")
    Single<DailyRewardsModel> getUserDailyRewards();

    /** As pickDailyPremium2. */
    @GET("v1/vip.pick_daily_premium2")
    Single<VipDailyRewardsModel> getVipDailyRewards();

    /** As signContinued. */
    @GET("v1/sign.continued2")
    Single<DialogRecommendModel> checkIn(@Query("section") int sections, @Query("ads") int ads);

    /** As getSignContinuedList. */
    @GET("v1/sign.continued_list")
    Single<WelfareSignModel> listSign();

    /** As getDailyWelfare. */
    @GET("v1/welfare.daily_new_reuse")
    Single<BenefitsModel> listBenefitsNewReuse();

    /** As finishTask. */
    @FormUrlEncoded
    @POST("v1/task.finish")
    Single<MessageModel> finishBenefits(@Field("id") int taskId);

    /** As finishReuseTask. */
    @FormUrlEncoded
    @POST("v1/task.finish_reuse")
    Single<MessageModel> finishReuseBenefits(@Field("id") int taskId);

    /** As receiveWelfare. */
    @POST("v1/welfare.receive")
    Single<MessageModel> receiveBenefits(@Body WelfareReceiveModel request);

    /** As receiveWelfareReuse. */
    @POST("v1/welfare.receive_reuse")
    Single<MessageModel> receiveReuseBenefits(@Body WelfareReceiveModel request);

    /** As getSystemSwitch. */
    @GET("v1/version.system_switch")
    Single<ReaderWelfareCenterModel> getReaderRewardSwitch();

    /** As getChargeTaskList. */
    @GET("v1/charge.task_list")
    Single<ActAllListModel> requestActOperationAll(@Query("next_id") String nextId, @Query("limit") int limit);

    /** As getPopupAds. */
    @GET("v1/popup.adsense")
    Single<ActOperationListModel> getActOperationList(@Query("pop_position") int pos);

    /** As getPopupAds (the splash asks for position 17). */
    @GET("v1/popup.adsense")
    Single<ActOperationListModel> getActOperations(@Query("pop_position") int pos);

    /** As getQuickEntry. */
    @GET("v1/index.quickentry")
    Single<ActQuickMapModel> getActQuick();

    /** As getSystemWarn. */
    @GET("/v1/system.warn")
    Single<ActOperationModel> requestSystemWarn();

    /** As getUpdateTips. */
    @GET("v1/version.update_tips")
    Single<AppVersionNewModel> checkUpdateNew();

    /** As submitComplaint. */
    @FormUrlEncoded
    @POST("v1/complaint.submit_save")
    Single<ComplaintChapterModel> reportChapter(@Field("book_id") int bookId, @Field("chapter_id") int chapterId, @Field("complaint_type") int complaintType);

    /** As saveCommentComplaint. */
    @FormUrlEncoded
    @POST("v1/comment.complaint_save")
    Single<ComplaintChapterModel> reportComment(@Field("comment_id") int commentId, @Field("complaint_type") int complaintType);

    /** As reportBookContent. */
    @FormUrlEncoded
    @POST("v1/report.book_content")
    Single<MessageModel> reportBook(@Field("book_id") int bookId, @Field("chapter_id") int chapterId, @Field("type") String objectType);

    /** As addChapterError. */
    @POST("v1/feedback.add_chapter_error")
    Single<MessageModel> reportChapterIssues(@Body Map<String, String> params);

    /** As submitErrorReport. */
    @Multipart
    @POST("v1/report.error_submit")
    Single<MessageModel> reportWebError(@Part("content") RequestBody content, @Part("page_url") String url,
                                        @Part MultipartBody.Part image);

    /** Changes the password of the account, proved by the old one or by an e-mail code. */
    @FormUrlEncoded
    @POST("v1/user.change_pass")
    Single<AuthModel> changePass(@Field("email") String account, @Field("password") String newPass, @Field("old_password") String oldPass, @Field("email_code") String emailCode);

    /** Checks the code sent to the new address before the e-mail is changed. */
    @FormUrlEncoded
    @POST("v1/user.check_email_code")
    Single<MessageModel> checkEmailCodeFromChangeEmail(@Field("email") String email, @Field("email_code") String emailCode);
}
