package app.framework.common.ui.reader_group.payment

import io.reactivex.Observable
import platform.PaymentClient

/** The client's readiness (ready()), under the name the channel-list step connects by. */
internal fun PaymentClient.connect(): Observable<Boolean> = ready().cast(Boolean::class.javaObjectType)
