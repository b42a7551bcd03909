/*
 * ViewModel that takes a profile repository from AppInjection at construction and collects RxJava
 * subscriptions in one CompositeDisposable.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import com.elritix.data.ProfileDataRepository;

import group.deny.velnolor.injection.AppInjection;

public final class DisposableViewModel extends ViewModel {

	public final ProfileDataRepository repository = AppInjection.getHistoryStore();

	public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

	@Override
	public final void onCleared() {
		// Runs when the ViewModel is cleared and disposes every collected subscription. Any
		// disposable added afterwards is disposed at once.
		disposables.dispose();
	}
}
