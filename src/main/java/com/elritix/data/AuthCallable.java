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
                return unwrapAuthModel(this.model);
            case 1:
                return unwrapAuthModel(this.model);
            case 2:
                return unwrapAuthModel(this.model);
            case 3:
                return unwrapAuthModel(this.model);
            case 4:
                return unwrapAuthModel(this.model);
            default:
                return unwrapAuthModel(this.model);
        }
    }

    /**
     * The login steps end with loginWithToken(...).toSingle(this): the value they emit is the
     * AuthModel the login answered with (AuthDataRepositoryEmailCodeLogin1 and its siblings).
     */
    static AuthModel unwrapAuthModel(AuthModel model) {
        return model;
    }
}
