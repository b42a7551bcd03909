package app.framework.common.ui.reader_group.payment

import resource.Resource

/**
 * Maps a failure to a Resource so it has the same output type as the success path.
 */
internal object ReaderPaymentDialogViewModelFetchFirstProducts2SubscribeOuter3
    : (Throwable) -> Resource<*> by { err ->
        android.support.v4.media.session.a.h(err, android.support.v4.media.session.a.e(err, "it", err))
    }
