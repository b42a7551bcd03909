/*
 * Creates a new, empty CompositeDisposable each time it is invoked.
 */
package group.deny.ad.admob

import io.reactivex.disposables.CompositeDisposable

internal object CompositeDisposableFactory : () -> CompositeDisposable {
  override fun invoke(): CompositeDisposable {
    return CompositeDisposable()
  }
}
