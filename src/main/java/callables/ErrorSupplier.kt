package callables

import java.util.concurrent.Callable

/**
 * The error a failed stream hands on (Flowable.error / Observable.error take it as a supplier). The
 * kind is the role the app's shared supplier class plays: 9, the given value as it is.
 */
class ErrorSupplier(private val value: Throwable, kind: Int) : Callable<Throwable> {
    override fun call(): Throwable = value
}
