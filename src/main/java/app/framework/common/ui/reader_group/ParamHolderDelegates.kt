package app.framework.common.ui.reader_group

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Lets a ParamHolder (an ObservableProperty of Any) back a typed property, e.g.
 * `var unReadCount: Int by ParamHolder(1, 0, this)`: the holder itself is the delegate, read and
 * written as the property's type.
 */
@Suppress("UNCHECKED_CAST")
operator fun <T> ParamHolder.provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Any?, T> =
    this as ReadWriteProperty<Any?, T>
