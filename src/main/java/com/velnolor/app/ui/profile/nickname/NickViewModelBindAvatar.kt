/*
 * Function object that uploads an avatar file through the repository, signals historySubject on
 * success, and turns failures into an ErrorEvent on errorSubject without ending the stream.
 */
package com.velnolor.app.ui.profile.nickname

import com.velnolor.app.ui.profile.ErrorEvent
import app.util.ModelMappersKt
import java.io.File

internal class NickViewModelBindAvatar(
	private val viewModel: NickViewModel
) : (File) -> io.reactivex.disposables.Disposable by { file ->
	viewModel.repository.uploadAvatar(file)
			.doOnComplete { viewModel.historySubject.onNext(Any()) }
			.doOnError {
				val resolved = ModelMappersKt.toResolvedError(it)
				viewModel.errorSubject.onNext(ErrorEvent(resolved.code, resolved.desc))
			}
			.onErrorComplete().subscribe()
}
