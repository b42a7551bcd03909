/*
 * Wraps a Message2 reply in a success Resource for AddActionRequest's map step.
 */
package com.velnolor.app.ui.reader

import app.model.Message2
import resource.Resource

internal object AddActionResource : (Message2) -> Resource<Message2> {

    override fun invoke(it: Message2): Resource<Message2> = Resource.success(it)
}
