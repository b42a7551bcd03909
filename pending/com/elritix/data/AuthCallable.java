package com.elritix.data;

import com.elritix.data.network.model.AuthModel;

import java.util.concurrent.Callable;

public final class AuthCallable implements Callable {
    public final int id;
    public final AuthModel model;

    public AuthCallable(AuthModel authModel, int id) {
        this.id = id;
        this.model = authModel;
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 0:
                return AuthDataRepository$emailCodeLogin$1.unwrapAuthModel(this.model);
            case 1:
                return AuthDataRepository$loginWithFacebook$1.unwrapAuthModel(this.model);
            case 2:
                return AuthDataRepository$loginWithGoogle$1.unwrapAuthModel(this.model);
            case 3:
                return AuthDataRepository$loginWithLine$1.unwrapAuthModel(this.model);
            case 4:
                return AuthDataRepository$loginWithUUID$1.unwrapAuthModel(this.model);
            default:
                return AuthDataRepository$loginWithWechat$1.unwrapAuthModel(this.model);
        }
    }
}
