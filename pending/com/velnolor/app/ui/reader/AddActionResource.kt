package com.velnolor.app.ui.reader

import com.google.android.gms.measurement.internal.u_2
import app.model.Message2
import util.Resource

/**
 * Maps a benefits response to the Resource that u_2.l returns for it.
 */
internal object AddActionResource : (Message2) -> Resource<Message2> {

    override fun invoke(it: Message2): Resource<Message2> = u_2.l(it)
}
