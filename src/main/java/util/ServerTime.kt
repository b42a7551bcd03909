@file:JvmName("ServerTime")

package util

import group.deny.velnolor.injection.AppInjection

/**
 * This device time (ms) as the server's clock reads it: the header interceptor keeps how many
 * seconds the device runs ahead of the server (local minus server), which is taken off.
 */
fun Long.toServerTime(): Long =
    this - AppInjection.store.remoteProvider.client.getHeaderInterceptor().value.serverTimeOffset * 1000L
