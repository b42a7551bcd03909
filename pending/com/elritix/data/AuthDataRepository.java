package com.elritix.data;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.TransformHolder;
import com.elritix.data.network.model.AuthModel;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import repository.AuthRepository;
import app.holder.TypedHolder;

/**
 * Wraps each auth call on store.network.api in a chain: map the reply, run a step that holds this
 * repository, then apply an error transformer.
 */
final public class AuthDataRepository implements AuthRepository {
    public final CoreStore store;

    public AuthDataRepository(CoreStore coreStore) {
        store = coreStore;
    }

    // Type 1 syncs login data and type 2 FM book data, each only while its per-user cache flag is true.
    public static final nd.a syncMigrationData(final AuthDataRepository authDataRepository, int type, final String token, final int userId) {
        // The token is set before the flag check. A user whose flag is already false still gets
        // the token set, even though no request is sent.
        if (type == 1) {
            authDataRepository.store.network.setToken(token);
            TypedHolder typedHolder = authDataRepository.store.cache;
            // The flag defaults to true, so a user with no stored entry is synced. Keys are per
            // user id, e.g. "save_user_migrationData:42" for user 42.
            if (typedHolder.getBoolean("save_user_migrationData:" + userId, true)) {
                nd.x_2<MessageModel> response = authDataRepository.store.network.api.syncUserLoginData();
                return new io.reactivex.internal.operators.single.f_2(response, new LambdaDispatcher(7, new AuthDataRepository$syncUserLoginData$1(authDataRepository, userId)), 1).d();
            }
        } else if (type == 2) {
            authDataRepository.store.network.setToken(token);
            TypedHolder typedHolder = authDataRepository.store.cache;
            if (typedHolder.getBoolean("save_user_migrationData_FM:" + userId, true)) {
                nd.x_2<MessageModel> response = authDataRepository.store.network.api.syncFMBookData();
                return new io.reactivex.internal.operators.single.f_2(response, new LambdaDispatcher(10, new AuthDataRepository$syncFMBookData$1(authDataRepository, userId)), 1).d();
            }
        }
        // Any type other than 1 or 2, or a false flag, returns this shared instance without a
        // request. For other types the token is not set either.
        return io.reactivex.internal.operators.completable.c_2.a;
    }

    @Override
    public final io.reactivex.internal.operators.single.g_2 changePass(String account, String oldPass, String newPass, String code) {
        nd.x_2<AuthModel> response = this.store.network.api.changePass(account, newPass, oldPass, code);
        // The save step sees the raw AuthModel. ExceptionTransform is applied downstream of it, so
        // a failure while saving also goes through the transformer.
        nd.x_2 saved = new io.reactivex.internal.operators.single.f_2(response, new LambdaDispatcher(13, new AuthDataRepository$changePass$1(this)), 1);
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        nd.x_2 transformed = saved.b(new ExceptionTransform());
        return new io.reactivex.internal.operators.single.g_2(transformed, new LambdaDispatcher(20, AuthDataRepository$changePass$2.INSTANCE), 2);
    }

    @Override
    public final nd.x_2 checkEmailCodeFromChangeEmail(String email, String code) {
        nd.x_2<MessageModel> response = this.store.network.api.checkEmailCodeFromChangeEmail(email, code);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(response, new LambdaDispatcher(21, AuthDataRepository$checkEmailCodeFromChangeEmail$1.INSTANCE), 2);
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        return WelvaNoHelpers.transformSingle(mapped);
    }

    @Override
    public final io.reactivex.internal.operators.single.g_2 emailCodeLogin(final int type, String email, String code) {
        nd.x_2<AuthModel> response = this.store.network.api.emailCodeLogin(email, code);
        // The login type is captured in the first mapping. The save step then receives the mapped
        // value, not the raw AuthModel.
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(response, new LambdaDispatcher(17, new AuthDataRepository$emailCodeLogin$1(this, type)), 0);
        nd.x_2 saved = new io.reactivex.internal.operators.single.f_2(mapped, new LambdaDispatcher(12, new AuthDataRepository$emailCodeLogin$2(this)), 1);
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        nd.x_2 transformed = saved.b(new ExceptionTransform());
        return new io.reactivex.internal.operators.single.g_2(transformed, new LambdaDispatcher(18, AuthDataRepository$emailCodeLogin$3.INSTANCE), 2);
    }

    @Override
    public final io.reactivex.internal.operators.single.g_2 loginWithFacebook(final int type, String accessToken) {
        // Facebook and Line send the token under "access_token", while Google sends it under
        // "code". linkedMapOf keeps insertion order, so "sns_platform" is always the first entry.
        LinkedHashMap map = MapsKt.linkedMapOf(new Pair("sns_platform", "facebook"), new Pair("access_token", accessToken));
        nd.x_2<AuthModel> response = this.store.network.api.loginWithSns(map);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(response, new LambdaDispatcher(14, new AuthDataRepository$loginWithFacebook$1(this, type)), 0);
        nd.x_2 saved = new io.reactivex.internal.operators.single.f_2(mapped, new LambdaDispatcher(11, new AuthDataRepository$loginWithFacebook$2(this)), 1);
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        nd.x_2 transformed = saved.b(new ExceptionTransform());
        return new io.reactivex.internal.operators.single.g_2(transformed, new LambdaDispatcher(15, AuthDataRepository$loginWithFacebook$3.INSTANCE), 2);
    }

    @Override
    public final io.reactivex.internal.operators.single.g_2 loginWithGoogle(final int type, String code) {
        LinkedHashMap map = MapsKt.linkedMapOf(new Pair("sns_platform", "google"), new Pair("code", code));
        nd.x_2<AuthModel> response = this.store.network.api.loginWithSns(map);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(response, new LambdaDispatcher(10, new AuthDataRepository$loginWithGoogle$1(this, type)), 0);
        nd.x_2 saved = new io.reactivex.internal.operators.single.f_2(mapped, new LambdaDispatcher(8, new AuthDataRepository$loginWithGoogle$2(this)), 1);
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        nd.x_2 transformed = saved.b(new ExceptionTransform());
        return new io.reactivex.internal.operators.single.g_2(transformed, new LambdaDispatcher(11, AuthDataRepository$loginWithGoogle$3.INSTANCE), 2);
    }

    @Override
    public final io.reactivex.internal.operators.single.g_2 loginWithLine(final int autoRegister, int type, String accessToken) {
        // Sent as a decimal string, e.g. 1 becomes "1". Any int value is passed through unchecked.
        String valueOf = String.valueOf(autoRegister);
        LinkedHashMap map = MapsKt.linkedMapOf(new Pair("sns_platform", "line"), new Pair("access_token", accessToken), new Pair("auto_register", valueOf));
        nd.x_2<AuthModel> response = this.store.network.api.loginWithSns(map);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(response, new LambdaDispatcher(12, new AuthDataRepository$loginWithLine$1(this, type)), 0);
        nd.x_2 saved = new io.reactivex.internal.operators.single.f_2(mapped, new LambdaDispatcher(9, new AuthDataRepository$loginWithLine$2(this)), 1);
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        nd.x_2 transformed = saved.b(new ExceptionTransform());
        return new io.reactivex.internal.operators.single.g_2(transformed, new LambdaDispatcher(13, AuthDataRepository$loginWithLine$3.INSTANCE), 2);
    }

    @Override
    public final nd.x_2 sendNoLoginCode(String email, String type) {
        nd.x_2<MessageModel> response = this.store.network.api.sendNoLoginCode(email, type);
        // Message-only calls have no save step. They go through WelvaNoHelpers.transformSingle
        // instead of ExceptionTransform.
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(response, new LambdaDispatcher(16, AuthDataRepository$sendNoLoginCode$1.INSTANCE), 2);
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        return WelvaNoHelpers.transformSingle(mapped);
    }

    @Override
    public final nd.x_2 setEmailCode(String email, String code, String password) {
        nd.x_2<MessageModel> response = this.store.network.api.setEmailCode(email, code, password);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(response, new LambdaDispatcher(19, AuthDataRepository$setEmailCode$1.INSTANCE), 2);
        // initializes TransformHolder before the transformer is applied
        kotlin.Lazy transform = TransformHolder.instance;
        return WelvaNoHelpers.transformSingle(mapped);
    }
}
