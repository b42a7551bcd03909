/*
 * Collects a ChannelFlowOperator by calling its flowCollect directly with the given collector.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal suspend fun <O, T> ChannelFlowOperator<O, T>.collectWithContextUndispatched2(collector: FlowCollector<T>) {
    flowCollect(collector)
}
