package app.framework.common.ui.reader_group.payment

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * The reader payment chain's Rx callback: as a Function it returns what function gives, as a
 * Consumer it hands the value to function. kind numbers the call site only; every kind does the same.
 */
class ChapterRefreshRunnable<T : Any, R : Any>(val kind: Int, val function: (T) -> R) : Function<T, R>, Consumer<T> {
    override fun apply(t: T): R = function(t)

    override fun accept(t: T) {
        function(t)
    }
}
