/*
 * Serves the signed-in user's account data as RxJava streams built over one shared CoreStore.
 * Remote reads and writes go through source.network.api, then through the shared Transformers
 * helpers and a FunctionAdapter mapper. Calls that keep their result attach a consumer holding
 * this repository with doOnSuccess, which runs before the mapper, so subscribers only get a value
 * once that consumer has run. Local reads come from the Room user table or the stored user and
 * emit again when the data changes. The final source is the only state, and several methods only
 * forward to another method under a second name.
 */
package com.elritix.data;

import io.reactivex.Flowable;
import app.framework.common.ui.reader_group.AnyKt;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.transform.RxStore;
import com.elritix.common.transform.SingleResultTransformer;
import com.elritix.common.transform.Transformers;
import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.model.BindAccountModel;
import com.elritix.data.network.model.DLMessageDataModel;
import com.elritix.data.network.model.FeedDetailModel;
import com.elritix.data.network.model.GiftPackItemModel;
import com.elritix.data.network.model.MonTicketModel;
import com.elritix.data.network.model.ShieldListModel;
import com.elritix.data.network.model.UploadAvatarModel;
import com.elritix.data.network.model.UserBadgeModel;
import com.elritix.data.network.model.UserFeedModel;
import com.elritix.data.network.model.UserModel;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.network.request.DLBatchMessageModel;

import util.ObjectUtils;
import io.reactivex.BackpressureStrategy;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class UserDataRepository implements ic.FeedRepository {
    /**
     * Five minutes, which is 300,000 ms.
     */
    public final long cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(5);
    /**
     * Zero seconds converts to 0 ms.
     */
    public final long initialDelayMillis = TimeUnit.SECONDS.toMillis(0);
    /**
     * Gives access to the network, preferences, database and cache parts. Every method reaches its
     * data only through this field.
     */
    public final CoreStore source;

    public UserDataRepository(CoreStore source) {
        this.source = source;
    }

    /**
     * Sends typ unchanged to markAllMessagesRead. The response passes through transformObservable
     * before the mapper sees it.
     */
    public io.reactivex.Single allReadDLMessageList(int typ) {
        io.reactivex.Single<MessageModel> response = this.source.network.api.markAllMessagesRead(typ);
        kotlin.Lazy transformers = Transformers.instance;
        io.reactivex.Single transformed = AnyKt.transformObservable(response);
        FunctionAdapter mapper = new FunctionAdapter(22, AllReadDLMessageList1.INSTANCE);
        return transformed.map(mapper);
    }

    /**
     * Each successful ShieldListModel goes to a consumer that holds this repository. ignoreElement
     * then drops the value, so callers only see completion or an error.
     */
    public io.reactivex.Completable getUserShieldList() {
        io.reactivex.Single<ShieldListModel> response = this.source.network.api.getShieldList();
        kotlin.Lazy transformers = Transformers.instance;
        io.reactivex.Single observable = AnyKt.transformObservable(response);
        ConsumerAdapter saveShieldList = new ConsumerAdapter(18, new GetUserShieldList1(this));
        return observable.doOnSuccess(saveShieldList).ignoreElement();
    }

    /**
     * Wraps the given ids in one DLBatchMessageModel request body, so the whole batch goes in a
     * single call. batchReadDLMessageList below has the same shape.
     */
    public io.reactivex.Single batchDeleteDLMessageList(int[] list) {
        RemoteProvider network = this.source.network;
        DLBatchMessageModel model = new DLBatchMessageModel(list);
        io.reactivex.Single<MessageModel> response = network.api.batchDeleteMessages(model);
        kotlin.Lazy transformers = Transformers.instance;
        io.reactivex.Single transformed = AnyKt.transformObservable(response);
        FunctionAdapter mapper = new FunctionAdapter(20, BatchDeleteDLMessageList1.INSTANCE);
        return transformed.map(mapper);
    }

    public io.reactivex.Single batchReadDLMessageList(int[] list) {
        RemoteProvider network = this.source.network;
        DLBatchMessageModel model = new DLBatchMessageModel(list);
        io.reactivex.Single<MessageModel> response = network.api.batchReadMessages(model);
        kotlin.Lazy transformers = Transformers.instance;
        io.reactivex.Single transformed = AnyKt.transformObservable(response);
        FunctionAdapter mapper = new FunctionAdapter(24, BatchReadDLMessageList1.INSTANCE);
        return transformed.map(mapper);
    }

    /**
     * The consumer runs on the transformed BindAccountModel before the mapper. Subscribers receive
     * only the mapped value.
     */
    public io.reactivex.Single getBindAccounts() {
        io.reactivex.Single<BindAccountModel> response = this.source.network.api.getSnsDetail();
        kotlin.Lazy transformers = Transformers.instance;
        io.reactivex.Single observable = AnyKt.transformObservable(response);
        ConsumerAdapter onBound = new ConsumerAdapter(22, new BindAccount1(this));
        io.reactivex.Single bound = observable.doOnSuccess(onBound);
        FunctionAdapter mapper = new FunctionAdapter(25, BindAccount2.INSTANCE);
        return bound.map(mapper);
    }

    public io.reactivex.Single dlMessageList(int type, int offset) {
        // The third argument is fixed at 15 on every call, and only type and offset come from the
        // caller.
        io.reactivex.Single<DLMessageDataModel> response = this.source.network.api.getSiteMessages(type, offset, 15);
        kotlin.Lazy transformers = Transformers.instance;
        io.reactivex.Single transformed = AnyKt.transformObservable(response);
        FunctionAdapter mapper = new FunctionAdapter(23, DlMessageList1.INSTANCE);
        return transformed.map(mapper);
    }

    public io.reactivex.Single getFeedDetailList(int feedId) {
        // The order here is the reverse of the message calls. The mapper runs on the raw list
        // first, and transformSingle wraps the already mapped Single.
        io.reactivex.Single<List<FeedDetailModel>> response = this.source.network.api.getFeedDetail(feedId);
        FunctionAdapter mapper = new FunctionAdapter(26, GetFeedDetailList1.INSTANCE);
        io.reactivex.Single mapped = response.map(mapper);
        kotlin.Lazy transformers = Transformers.instance;
        return AnyKt.transformSingle(mapped);
    }

    public io.reactivex.Single getGiftPackList() {
        io.reactivex.Single<List<GiftPackItemModel>> response = this.source.network.api.getGiftPackItems();
        kotlin.Lazy transformers = Transformers.instance;
        io.reactivex.Single transformed = AnyKt.transformObservable(response);
        FunctionAdapter mapper = new FunctionAdapter(17, GetGiftPackList1.INSTANCE);
        return transformed.map(mapper);
    }

    /**
     * Reads synchronously from preferences, with no network call and no subscription.
     */
    public int getUserId() {
        return this.source.preferences.getUserId();
    }

    // The store behind this repository, under the name the push registration worker reads it by.
    public CoreStore getRepository() {
        return this.source;
    }

    public io.reactivex.Single getUserBadgeV3() {
        // No shared transformer is composed here, unlike the message calls. The raw api Single is
        // mapped directly.
        io.reactivex.Single<UserBadgeModel> response = this.source.network.api.getUserCenterBadges();
        FunctionAdapter mapper = new FunctionAdapter(18, GetUserBadgeV31.INSTANCE);
        return response.map(mapper);
    }

    public Flowable getUserCenterMotionMenu(boolean refresh) {
        // CacheFirstOnSubscribe gets this repository and the refresh flag.
        // BackpressureStrategy.LATEST keeps only the newest value a slow subscriber has not taken
        // yet. subscribeOn moves the emitting code onto the IO scheduler.
        Flowable menu = io.reactivex.Flowable.create(new CacheFirstOnSubscribe(1, this, refresh), BackpressureStrategy.LATEST).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        FunctionAdapter mapper = new FunctionAdapter(21, GetUserCenterMotionMenu2.INSTANCE);
        return menu.map(mapper);
    }

    public io.reactivex.Single getUserFeedList(int offset) {
        // Asks for 15 items from offset. As in getFeedDetailList, it maps first and then applies
        // transformSingle.
        io.reactivex.Single<List<UserFeedModel>> response = this.source.network.api.getMyFeedbackList(offset, 15);
        FunctionAdapter mapper = new FunctionAdapter(27, GetUserFeedList1.INSTANCE);
        io.reactivex.Single mapped = response.map(mapper);
        kotlin.Lazy transformers = Transformers.instance;
        return AnyKt.transformSingle(mapped);
    }

    /** getUserFeedList, under the name the feedback list screen calls. */
    public io.reactivex.Single getFeedList(int offset) {
        return getUserFeedList(offset);
    }

    /**
     * The consumer holding this repository sees the raw UserModel before SingleResultTransformer
     * is composed. The mapper sees whatever that transformer emits. refresh() and fetchUserInfo()
     * both depend on this chain.
     */
    public io.reactivex.Single getUserInfo() {
        io.reactivex.Single<UserModel> observable = this.source.network.api.getUserInfo();
        ConsumerAdapter saveUser = new ConsumerAdapter(20, new GetUserInfo1(this));
        io.reactivex.Single saved = observable.doOnSuccess(saveUser);
        kotlin.Lazy transformers = Transformers.instance;
        io.reactivex.Single composed = saved.compose(new SingleResultTransformer());
        FunctionAdapter mapper = new FunctionAdapter(15, GetUserInfo2.INSTANCE);
        return composed.map(mapper);
    }

    public io.reactivex.Single getUserTicketBalance() {
        // Mapped straight from the api, with no shared transformer.
        io.reactivex.Single<MonTicketModel> response = this.source.network.api.getMonthTicketBalance();
        FunctionAdapter mapper = new FunctionAdapter(28, GetUserTicketBalance1.INSTANCE);
        return response.map(mapper);
    }

    public Flowable getUserVIPDetailInfo() {
        // The key "user_detail_vip_info" and a supplier holding this repository go to
        // RxStore.createFlowable. The Flowable's content comes from that supplier.
        return RxStore.createFlowable("user_detail_vip_info", new GetUserVIPDetailInfo1(this));
    }

    public Flowable listUserHistory() {
        // The query has no bind arguments, hence the 0 passed to acquire. It orders rows by
        // lastLoginTime descending, so the most recent login comes first.
        app.book.db.DataHelper userDao = this.source.database.database.database.userDao();
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from user order by lastLoginTime desc", 0);
        // Watching the "user" table makes Room run the query again and emit a new list whenever
        // that table changes.
        io.reactivex.Flowable user = androidx.room.RxRoom.createFlowable((androidx.room.RoomDatabase) userDao.database,
                new String[]{"user"}, new app.book.db.UserQueryCallable(userDao, query, 0));
        FunctionAdapter mapper = new FunctionAdapter(19, ListUserHistory1.INSTANCE);
        return user.map(mapper);
    }

    /**
     * images must hold byte[] elements, because the cast in the loop throws ClassCastException on
     * anything else. An empty list sends only the text fields.
     */
    public io.reactivex.Single postFeed(String content, int type, int subType, String call, ArrayList images) {
        RemoteProvider network = this.source.network;
        ArrayList parts = new ArrayList<>();
        for (byte[] image : (ArrayList<byte[]>) images) {
            okhttp3.RequestBody.Companion requestBodyCompanion = okhttp3.RequestBody.Companion;
            okhttp3.MediaType.Companion pattern = okhttp3.MediaType.Companion;
            // Each image becomes one part under the form field "feedback_image[]".
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"),
                    image);
            // The file name is the current time in milliseconds plus ".png", for example "123.png"
            // at time 123. Two images handled in the same millisecond get the same name.
            parts.add(okhttp3.MultipartBody.Part.createFormData("feedback_image[]", System.currentTimeMillis() + ".png", body));
        }
        okhttp3.RequestBody.Companion requestBodyCompanion = okhttp3.RequestBody.Companion;
        okhttp3.MediaType.Companion pattern = okhttp3.MediaType.Companion;
        // content is sent as a text/plain body. type, subType and call are passed through
        // unchanged.
        io.reactivex.Single<MessageModel> addFeedback = network.api.addFeedback(okhttp3.RequestBody.create(content,
                okhttp3.MediaType.parse("text/plain")), type, subType, call, parts);
        FunctionAdapter mapper = new FunctionAdapter(29, PostFeed1.INSTANCE);
        io.reactivex.Single mapped = addFeedback.map(mapper);
        kotlin.Lazy transformers = Transformers.instance;
        // Maps first and then applies transformSingle, as getUserFeedList does.
        return AnyKt.transformSingle(mapped);
    }

    public io.reactivex.Single refreshUserVIPDetailInfo() {
        CoreStore source = this.source;
        // The key is built once, when this method is called, from the prefix and
        // source.getUserId(). The id is therefore fixed when the chain is built, not when it is
        // subscribed.
        String concatWithInt = ObjectUtils.concatWithInt("vip_detail_info:user:", source.getUserId());
        io.reactivex.Single<UserVipOwnerModel> response = source.network.api.getUserVipDetail();
        kotlin.Lazy transformers = Transformers.instance;
        io.reactivex.Single observable = AnyKt.transformObservable(response);
        // The consumer gets this repository and that key, and runs on each successful response
        // before the mapper.
        ConsumerAdapter saveDetail = new ConsumerAdapter(19, new RefreshUserVIPDetailInfo1(this, concatWithInt));
        io.reactivex.Single e = observable.doOnSuccess(saveDetail);
        FunctionAdapter mapper = new FunctionAdapter(14, RefreshUserVIPDetailInfo2.INSTANCE);
        return e.map(mapper);
    }

    public Flowable rxBookShieldList(int offset) {
        // The key "book_shield_list" and a supplier holding this repository and the given int go
        // to RxStore.createFlowable.
        return RxStore.createFlowable("book_shield_list", new RxBookShieldList1(this, offset));
    }

    /** The shielded chapter ids of one book (rxBookShieldList takes the book id). */
    public Flowable observeShieldList(int bookId) {
        return rxBookShieldList(bookId);
    }

    public Flowable rxUser() {
        // Emits the user stored in the database and each later change, mapped for callers.
        io.reactivex.Flowable user = this.source.database.rxUser();
        FunctionAdapter mapper = new FunctionAdapter(16, RxUser1.INSTANCE);
        return user.map(mapper);
    }

    /**
     * Sends the file as multipart/form-data under the field "avatar", using the file's own name.
     * OkHttp reads the file's bytes only when it writes the request.
     */
    public io.reactivex.Completable uploadAvatar(File file) {
        RemoteProvider network = this.source.network;
        okhttp3.RequestBody.Companion requestBodyCompanion = okhttp3.RequestBody.Companion;
        okhttp3.MediaType.Companion pattern = okhttp3.MediaType.Companion;
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("multipart/form-data");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(mediaType, file);
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("avatar", file.getName(), body);
        io.reactivex.Single<UploadAvatarModel> uploadAvatar = network.api.uploadAvatar(part);
        // The consumer runs on the UploadAvatarModel before SingleResultTransformer is composed.
        // ignoreElement then drops the value, so callers only see completion or an error.
        ConsumerAdapter saveAvatar = new ConsumerAdapter(21, new UploadAvatar1(this));
        io.reactivex.Single saved = uploadAvatar.doOnSuccess(saveAvatar);
        kotlin.Lazy transformers = Transformers.instance;
        return saved.compose(new SingleResultTransformer()).ignoreElement();
    }

    /**
     * Forwards refresh unchanged to getUserCenterMotionMenu.
     */
    public Flowable getMotionMenu(boolean refresh) {
        return getUserCenterMotionMenu(refresh);
    }

    // The stored user and each change of it, under the name the email settings observe.
    public Flowable observeUserInfo() {
        return rxUser();
    }

    // The stored user and each change of it, under the name the book detail observes.
    public Flowable currentUser() {
        return rxUser();
    }

    // Fetches and stores the user, under the name the email settings call.
    public io.reactivex.Single fetchUserInfo() {
        return getUserInfo();
    }

    // Fetches the user again in the background (getUserInfo stores it), as the payment screens do
    // after a purchase; a failed fetch keeps the stored user.
    public void refresh() {
        // Both handlers are empty, so results are ignored. Passing an error consumer means a
        // failure is swallowed here and not raised as an unhandled RxJava error. The returned
        // Disposable is not kept.
        getUserInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object user) {
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object error) {
            }
        });
    }

    // getUserVIPDetailInfo, under the name the VIP view model calls.
    public Flowable getUserVipDetailInfo() {
        return getUserVIPDetailInfo();
    }

    // The reader's content section saved in the cache (-1 when none), as the analytics and banner
    // timers read it through AppInjection.getTaskStore().
    public final int getSection() {
        // Reads from source.cache with no network call.
        return this.source.cache.getSection();
    }

    /** Fetches and keeps the user's shielded list, under the name the shield worker calls. */
    public io.reactivex.Completable syncShieldChapters() {
        // Completes once the list has been fetched and its consumer has run, or fails with the
        // fetch error.
        return getUserShieldList();
    }
}
