/*
 * Maps the server's system warning model to the ActOperation type through mapActOperation.
 */
package com.elritix.data;

import com.elritix.data.network.model.ActOperationModel;
import com.elritix.domain.model.ActOperation;

import app.util.ModelMappersKt;
import kotlin.jvm.functions.Function1;

/** The system warning as the operation pop-up shows it. */
public final class SystemDataRepository$requestSystemWarn$1 implements Function1<ActOperationModel, ActOperation> {
    /**
     * The class has no fields, so this single instance can serve every call.
     */
    public static final SystemDataRepository$requestSystemWarn$1 INSTANCE = new SystemDataRepository$requestSystemWarn$1();

    @Override
    public ActOperation invoke(ActOperationModel model) {
        return ModelMappersKt.mapActOperation(model);
    }
}
