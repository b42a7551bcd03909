package com.velnolor.app.ui.reader;

import com.elritix.common.exception.ResolvedErrorException;

import app.util.ModelMappersKt;
import resource.Resource;

/**
 * The error step of ReportingViewModel's action report, as ErrorMapper kind 1 calls it: a failure
 * becomes an error resource with the resolved code and description (as ActionReportRequest does).
 */
public final class ReportingViewModel$actionReport$disposable$2 {
    private ReportingViewModel$actionReport$disposable$2() {
    }

    public static Resource<?> onError(Throwable error) {
        ResolvedErrorException resolved = ModelMappersKt.toResolvedError(error);
        return Resource.error(resolved.getCode(), resolved.getDesc());
    }
}
