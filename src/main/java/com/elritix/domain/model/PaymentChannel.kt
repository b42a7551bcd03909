package com.elritix.domain.model

/** A payment channel under this package's name (one home: app.model.PaymentChannel). */
typealias PaymentChannel = app.model.PaymentChannel
