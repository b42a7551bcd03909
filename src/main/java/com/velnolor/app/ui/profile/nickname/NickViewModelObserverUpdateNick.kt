/*
 * Function object that sends a new nickname to the network API, runs ReaderBackgroundTask with the
 * repository and nickname once the call completes, and reports the result on errorSubject:
 * EmptyEvent on success, which the fragment treats as saved, or an ErrorEvent built from the
 * resolved error.
 */
package com.velnolor.app.ui.profile.nickname

import app.framework.common.ui.reader_group.ReaderBackgroundTask
import com.velnolor.app.ui.profile.EmptyEvent
import com.velnolor.app.ui.profile.ErrorEvent
import com.elritix.common.transform.CompletableErrorTransform
import com.elritix.data.UserDataRepository
import app.util.ModelMappersKt

internal class NickViewModelObserverUpdateNick(
	private val viewModel: NickViewModel
) : (String) -> io.reactivex.disposables.Disposable by { nick ->
	val repository = viewModel.repository as UserDataRepository
	val remote = repository.source.network
	/**
	 * The response body is discarded; only completion or failure matters.
	 */
	val update = remote.api.updateNickName(nick).ignoreElement()
			.doOnComplete(ReaderBackgroundTask(6, repository, nick))
	CompletableErrorTransform.resolveCompletable(update)
			.doOnComplete {
				viewModel.errorSubject.onNext(EmptyEvent.INSTANCE)
			}
			.doOnError {
				val resolved = ModelMappersKt.toResolvedError(it)
				viewModel.errorSubject.onNext(ErrorEvent(resolved.code, resolved.desc))
			}
			.onErrorComplete().subscribe()
}
