/*
 * Copies a DeeplinkEventModel's id, type, url, title and desc, in that positional order, into a
 * new DeeplinkEvent.
 */
package com.elritix.data

import model.DeeplinkEvent
import com.elritix.data.network.model.DeeplinkEventModel

object DeeplinkEventMapper :
        (DeeplinkEventModel) -> DeeplinkEvent {
    override fun invoke(it: DeeplinkEventModel): DeeplinkEvent {
        return DeeplinkEvent(it.id, it.type, it.url, it.title, it.desc)
    }
}
