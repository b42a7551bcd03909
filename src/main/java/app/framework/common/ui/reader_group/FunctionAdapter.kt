package app.framework.common.ui.reader_group

import app.model.BookInfo2
import kotlin.jvm.internal.Lambda

/**
 * Adapts a lambda to the two- and three-argument function interfaces.
 */
class FunctionAdapter(lambda: Function<*>, val type: Int) : io.reactivex.functions.BiFunction<Any, Any, Any>, io.reactivex.functions.Function3<Any, Any, Any, Any>,
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Predicate<Any> {
    val function: Function<*> = lambda

    /** The (kind, lambda) argument order the Java view models use. */
    constructor(type: Int, lambda: Function<*>) : this(lambda, type)

    /** As a one-argument mapper (map, flatMap...): the lambda's result. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (function as (Any) -> Any).invoke(t)

    /** As a consumer (doOnNext, doOnSuccess, doOnError): the lambda runs for the value. */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        (function as (Any) -> Any?).invoke(t)
    }

    /** As a filter: the lambda's Boolean result. */
    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean = (function as (Any) -> Boolean).invoke(t)

    /**
     * The wrapped lambda must take two arguments and return a Pair, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(a: Any, b: Any): Any =
        (function as (Any, Any) -> Any?).invoke(a, b) as Pair<*, *>

    @Suppress("UNCHECKED_CAST")
    override fun apply(
        t1: Any,
        t2: Any,
        t3: Any
    ): Any = when (type) {
        // Either type value casts the result to BookInfo2, and any other result throws
        // ClassCastException.
        0 -> (function as (Any, Any, Any) -> Any?).invoke(t1, t2, t3) as BookInfo2
        else -> (function as (Any, Any, Any) -> Any?).invoke(t1, t2, t3) as BookInfo2
    }
}
