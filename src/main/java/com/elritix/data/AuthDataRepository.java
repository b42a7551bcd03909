/*
 * Wraps the auth network API in RxJava Singles and Completables for login, password and email-code
 * flows, all over one CoreStore that holds the network client and a cache. The three SNS logins
 * and the email-code login follow one chain: API call, then flatMap with the caller's type, then a
 * doOnSuccess save step, then SingleResultTransformer, then a final map. Message-only calls map
 * the MessageModel and hand it to WelvaNoHelpers.transformSingle, with no save step. The migration
 * sync sets the network token first and calls the server only while a per-user cache flag is still
 * true.
 */
package com.elritix.data;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleResultTransformer;
import com.elritix.common.transform.TransformHolder;
import com.elritix.data.network.model.AuthModel;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import repository.AuthRepository;
import app.holder.TypedHolder;

final public class AuthDataRepository implements AuthRepository {
    /**
     * Shared by every method: network supplies the api and the token setter, and cache supplies
     * the per-user migration flags.
     */
    public final CoreStore store;

    public AuthDataRepository(CoreStore coreStore) {
        store = coreStore;
    }

    // Type 1 syncs login data and type 2 FM book data, each only while its per-user cache flag is true.
    public static final io.reactivex.Completable syncMigrationData(final AuthDataRepository authDataRepository, int type, final String token, final int userId) {
        if (type == 1) {
            authDataRepository.store.network.setToken(token);
            TypedHolder typedHolder = authDataRepository.store.cache;
            // getBoolean defaults to true, so a user with no stored flag is synced. The key is per
            // user: userId 42 reads save_user_migrationData:42. The token was set just before this
            // check, so it stays set even when the flag is false.
            if (typedHolder.getBoolean("save_user_migrationData:" + userId, true)) {
                io.reactivex.Single<MessageModel> response = authDataRepository.store.network.api.syncUserLoginData();
                // ignoreElement drops the MessageModel, so callers see only completion or the
                // error. The success callback is built with this repository and userId, so it can
                // act on that user's entry.
                return response.doOnSuccess(new LambdaDispatcher(7, new AuthDataRepositorySyncUserLoginData1(authDataRepository, userId))).ignoreElement();
            }
        } else if (type == 2) {
            authDataRepository.store.network.setToken(token);
            TypedHolder typedHolder = authDataRepository.store.cache;
            // Same flow as type 1, but with its own key prefix, so the two syncs are flagged apart
            // for the same user.
            if (typedHolder.getBoolean("save_user_migrationData_FM:" + userId, true)) {
                io.reactivex.Single<MessageModel> response = authDataRepository.store.network.api.syncFMBookData();
                return response.doOnSuccess(new LambdaDispatcher(10, new AuthDataRepositorySyncFMBookData1(authDataRepository, userId))).ignoreElement();
            }
        }
        // Reached for any type other than 1 or 2, and for either of those when its flag is false.
        // It completes at once with no request, and for other types the token is never set.
        return io.reactivex.Completable.complete();
    }

    @Override
    public final io.reactivex.Single changePass(String account, String oldPass, String newPass, String code) {
        io.reactivex.Single<AuthModel> response = this.store.network.api.changePass(account, newPass, oldPass, code);
        // The save callback runs only when the API call succeeds, and before
        // SingleResultTransformer, so a failed call skips it.
        io.reactivex.Single saved = response.doOnSuccess(new LambdaDispatcher(13, new AuthDataRepositoryChangePass1(this)));
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        io.reactivex.Single transformed = saved.compose(new SingleResultTransformer());
        return transformed.map(new LambdaDispatcher(20, AuthDataRepositoryChangePass2.INSTANCE));
    }

    @Override
    public final io.reactivex.Single checkEmailCodeFromChangeEmail(String email, String code) {
        io.reactivex.Single<MessageModel> response = this.store.network.api.checkEmailCodeFromChangeEmail(email, code);
        // The MessageModel is mapped first, so transformSingle works on the mapped value rather
        // than the raw response.
        io.reactivex.Single mapped = response.map(new LambdaDispatcher(21, AuthDataRepositoryCheckEmailCodeFromChangeEmail1.INSTANCE));
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        return WelvaNoHelpers.transformSingle(mapped);
    }

    @Override
    public final io.reactivex.Single emailCodeLogin(final int type, String email, String code) {
        io.reactivex.Single<AuthModel> response = this.store.network.api.emailCodeLogin(email, code);
        // The caller's type is captured by the flatMap step, which replaces the AuthModel with the
        // Single that step returns. The doOnSuccess below then sees that step's output, not the
        // raw response.
        io.reactivex.Single mapped = response.flatMap(new LambdaDispatcher(17, new AuthDataRepositoryEmailCodeLogin1(this, type)));
        io.reactivex.Single saved = mapped.doOnSuccess(new LambdaDispatcher(12, new AuthDataRepositoryEmailCodeLogin2(this)));
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        io.reactivex.Single transformed = saved.compose(new SingleResultTransformer());
        return transformed.map(new LambdaDispatcher(18, AuthDataRepositoryEmailCodeLogin3.INSTANCE));
    }

    @Override
    public final io.reactivex.Single loginWithFacebook(final int type, String accessToken) {
        // linkedMapOf keeps insertion order, so the body goes out as sns_platform then
        // access_token. All three SNS logins post to loginWithSns, and only the sns_platform value
        // tells them apart.
        LinkedHashMap map = MapsKt.linkedMapOf(new Pair("sns_platform", "facebook"), new Pair("access_token", accessToken));
        io.reactivex.Single<AuthModel> response = this.store.network.api.loginWithSns(map);
        io.reactivex.Single mapped = response.flatMap(new LambdaDispatcher(14, new AuthDataRepositoryLoginWithFacebook1(this, type)));
        io.reactivex.Single saved = mapped.doOnSuccess(new LambdaDispatcher(11, new AuthDataRepositoryLoginWithFacebook2(this)));
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        io.reactivex.Single transformed = saved.compose(new SingleResultTransformer());
        return transformed.map(new LambdaDispatcher(15, AuthDataRepositoryLoginWithFacebook3.INSTANCE));
    }

    @Override
    public final io.reactivex.Single loginWithGoogle(final int type, String code) {
        // This platform sends its credential under the key code, where the other two send
        // access_token.
        LinkedHashMap map = MapsKt.linkedMapOf(new Pair("sns_platform", "google"), new Pair("code", code));
        io.reactivex.Single<AuthModel> response = this.store.network.api.loginWithSns(map);
        io.reactivex.Single mapped = response.flatMap(new LambdaDispatcher(10, new AuthDataRepositoryLoginWithGoogle1(this, type)));
        io.reactivex.Single saved = mapped.doOnSuccess(new LambdaDispatcher(8, new AuthDataRepositoryLoginWithGoogle2(this)));
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        io.reactivex.Single transformed = saved.compose(new SingleResultTransformer());
        return transformed.map(new LambdaDispatcher(11, AuthDataRepositoryLoginWithGoogle3.INSTANCE));
    }

    @Override
    public final io.reactivex.Single loginWithLine(final int autoRegister, int type, String accessToken) {
        // The map holds strings, so autoRegister is sent as text: 1 becomes "1". Only this
        // platform sends auto_register.
        String valueOf = String.valueOf(autoRegister);
        LinkedHashMap map = MapsKt.linkedMapOf(new Pair("sns_platform", "line"), new Pair("access_token", accessToken), new Pair("auto_register", valueOf));
        io.reactivex.Single<AuthModel> response = this.store.network.api.loginWithSns(map);
        io.reactivex.Single mapped = response.flatMap(new LambdaDispatcher(12, new AuthDataRepositoryLoginWithLine1(this, type)));
        io.reactivex.Single saved = mapped.doOnSuccess(new LambdaDispatcher(9, new AuthDataRepositoryLoginWithLine2(this)));
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        io.reactivex.Single transformed = saved.compose(new SingleResultTransformer());
        return transformed.map(new LambdaDispatcher(13, AuthDataRepositoryLoginWithLine3.INSTANCE));
    }

    @Override
    public final io.reactivex.Single sendNoLoginCode(String email, String type) {
        io.reactivex.Single<MessageModel> response = this.store.network.api.sendNoLoginCode(email, type);
        // Message-only calls have no save step. They go through WelvaNoHelpers.transformSingle
        // instead of ExceptionTransform.
        io.reactivex.Single mapped = response.map(new LambdaDispatcher(16, AuthDataRepositorySendNoLoginCode1.INSTANCE));
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        return WelvaNoHelpers.transformSingle(mapped);
    }

    @Override
    public final io.reactivex.Single setEmailCode(String email, String code, String password) {
        io.reactivex.Single<MessageModel> response = this.store.network.api.setEmailCode(email, code, password);
        io.reactivex.Single mapped = response.map(new LambdaDispatcher(19, AuthDataRepositorySetEmailCode1.INSTANCE));
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        return WelvaNoHelpers.transformSingle(mapped);
    }

    // The store, under the name the login lambdas read it by.
    public final CoreStore getSources() {
        return store;
    }

    // Sets the token and runs the migration sync of that type; see syncMigrationData.
    public static final io.reactivex.Completable loginWithToken(AuthDataRepository authDataRepository, int type, String token, int userId) {
        // Type 3, for example, completes at once and leaves the network token as it was.
        return syncMigrationData(authDataRepository, type, token, userId);
    }

    /** Sends the email code of a logged-in user's email step (bind or change), as sendNoLoginCode. */
    public final io.reactivex.Single sendEmailCode(String email, String type) {
        io.reactivex.Single<MessageModel> response = this.store.network.api.sendEmailCode(email, type);
        // Reuses the sendNoLoginCode mapper, so both calls yield the same result type. Unlike
        // sendNoLoginCode, this method does not read TransformHolder first.
        io.reactivex.Single mapped = response.map(new LambdaDispatcher(16, AuthDataRepositorySendNoLoginCode1.INSTANCE));
        return WelvaNoHelpers.transformSingle(mapped);
    }

    /** The bind-email code check for the address (send type as sent), as a Message2. */
    public final io.reactivex.Single<app.model.Message2> verifyEmailCode(String email, String code, String type) {
        // The overloads differ by arity. With a type, the code goes to setEmailWithSendType;
        // without one, it goes to setEmail. Both map through ImageMapper::mapMessage.
        io.reactivex.Single mapped = this.store.network.api.setEmailWithSendType(email, code, type).map(app.util.ImageMapper::mapMessage);
        return WelvaNoHelpers.transformSingle(mapped);
    }

    /** The change-email code check: the new address is set with its code (user.set_email). */
    public final io.reactivex.Single<app.model.Message2> verifyEmailCode(String email, String code) {
        io.reactivex.Single mapped = this.store.network.api.setEmail(email, code).map(app.util.ImageMapper::mapMessage);
        return WelvaNoHelpers.transformSingle(mapped);
    }

    /** Sets the password of the e-mail account with the e-mail code; true once the server accepts it. */
    public final io.reactivex.Single<Boolean> setEmailPass(String email, String code, String password, String type) {
        // The response body is dropped and TRUE is emitted on any success, so false is never
        // emitted; a failure reaches the caller as an error after transformSingle. The call passes
        // password before code, which is not the parameter order.
        io.reactivex.Single mapped = this.store.network.api.setEmailWithPassword(email, password, code, type).map(auth -> Boolean.TRUE);
        return WelvaNoHelpers.transformSingle(mapped);
    }
}
