package group.deny.platform_google.payment

/** The Google Play payment client, as the reader and payment dialogs name it. */
typealias GooglePaymentClient = GooglePlayPayment
