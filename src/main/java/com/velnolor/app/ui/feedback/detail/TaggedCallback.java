package com.velnolor.app.ui.feedback.detail;

import app.util.ModelMappersKt;
import io.reactivex.functions.Function;
import resource.Resource;

/**
 * The onErrorReturn step of the store requests: a failed request becomes an error Resource with
 * the resolved code and description. The tag names the request (18 channel page, 19 discount
 * list, 20 more discounts); all map alike.
 */
public final class TaggedCallback implements Function<Throwable, Resource<?>> {
    public final int tag;

    public TaggedCallback(int tag) {
        this.tag = tag;
    }

    @Override
    public Resource<?> apply(Throwable throwable) {
        return Resource.error(ModelMappersKt.toResolvedError(throwable).getCode(), ModelMappersKt.toResolvedError(throwable).getDesc());
    }
}
