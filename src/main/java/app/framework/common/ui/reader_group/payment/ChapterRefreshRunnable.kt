package app.framework.common.ui.reader_group.payment

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * The reader payment chain's Rx callback: as a Function it returns what function gives, as a
 * Consumer it hands the value to function. kind numbers the call site only; every kind does the same.
 */
@Suppress("UNCHECKED_CAST")
class ChapterRefreshRunnable<T : Any, R : Any>(val kind: Int, val function: (T) -> R) : Function<Any, R>, Consumer<Any> {
    override fun apply(t: Any): R = function(t as T)

    override fun accept(t: Any) {
        function(t as T)
    }
}
