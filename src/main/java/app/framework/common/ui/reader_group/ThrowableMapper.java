/*
 * An RxJava Function that turns a Throwable into a result: kind 0 passes it to mapErrorToResult,
 * and any other kind wraps the resolved error's code and description in Resource.error.
 */
package app.framework.common.ui.reader_group;

import resource.Resource;
import app.util.ModelMappersKt;

public final class ThrowableMapper implements io.reactivex.functions.Function {
    public final int kind;

    public ThrowableMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return BookReaderViewModel$catalogAction$disposable$1.mapErrorToResult((Throwable) obj);
            default:
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
        }
    }
}
