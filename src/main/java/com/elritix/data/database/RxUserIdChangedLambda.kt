/*
 * Returns the first value of a list, or 0 when the list is empty.
 */
package com.elritix.data.database

object RxUserIdChangedLambda : Function1<List<Int>, Int> {
    override fun invoke(values: List<Int>): Int {
        return if (values.isNotEmpty())
            values.first()
        else 0

    }

}
