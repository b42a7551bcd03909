package app.framework.common.ui.reader_group.payment;

import app.util.ModelMappersKt;
import com.elritix.common.exception.ResolvedErrorException;
import io.reactivex.functions.Function;
import resource.Resource;

/**
 * onErrorReturn fallback of the payment requests: the failure becomes an error resource with its
 * resolved code and description. kind names the request (2 subscription completion, 3 order).
 */
public final class ErrorResultFunction implements Function<Throwable, Resource> {
    public final int kind;

    public ErrorResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Resource apply(Throwable e) {
        ResolvedErrorException error = ModelMappersKt.toResolvedError(e);
        return Resource.error(error.getCode(), error.getDesc());
    }
}
