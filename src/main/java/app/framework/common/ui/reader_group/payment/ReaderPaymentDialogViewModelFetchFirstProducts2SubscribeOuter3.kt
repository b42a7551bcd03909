/*
 * Converts any error into Resource.error, taking the code and the description from
 * ModelMappersKt.toResolvedError. That function is called once for each field.
 */
package app.framework.common.ui.reader_group.payment

import resource.Resource
import app.util.ModelMappersKt

internal object ReaderPaymentDialogViewModelFetchFirstProducts2SubscribeOuter3
    : (Throwable) -> Resource<*> by { err ->
        Resource.error(ModelMappersKt.toResolvedError(err).code, ModelMappersKt.toResolvedError(err).desc)
    }
