package com.velnolor.app.ui.reader;

import com.elritix.common.exception.ResolvedErrorException;

import app.util.ModelMappersKt;
import resource.Resource;

/**
 * The error step of RewardsViewModel's add action, as ErrorMapper's other kinds call it: a failure
 * becomes an error resource with the resolved code and description (as AddActionRequest does).
 */
public final class RewardsViewModel$addAction$disposable$1 {
    private RewardsViewModel$addAction$disposable$1() {
    }

    public static Resource<?> onError(Throwable error) {
        ResolvedErrorException resolved = ModelMappersKt.toResolvedError(error);
        return Resource.error(resolved.getCode(), resolved.getDesc());
    }
}
