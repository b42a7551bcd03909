package com.velnolor.app.ui.login.email

import com.velnolor.app.ui.settings.CommonTwoDialog

/** Builds the two-button confirm dialog; a null text keeps the dialog's own default. */
object TwoButtonDialogs {

  @JvmStatic
  fun create(title: String?, message: String, negativeText: String?, positiveText: String?): CommonTwoDialog =
    LoginIntents.newCommonTwoDialog(title, message, negativeText, positiveText)
}
