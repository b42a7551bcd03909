/*
 * Forwards each message string to the settings view model's messageSubject.
 */
package com.velnolor.app.ui.settings

internal class ImageCacheMessageHandler(private val viewModel: SettingViewModel) : Function1<String, Unit> {
    override fun invoke(message: String) {
        viewModel.messageSubject.onNext(message)
    }
}
