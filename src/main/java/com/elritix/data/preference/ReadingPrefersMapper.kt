/*
 * Maps each entry in the network list to a Prefer with its class id, name and checked flag,
 * returned in a new ArrayList in input order.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.ReadingPrefersModel
import preference.Prefer
import preference.ReadingPrefers

internal object ReadingPrefersMapper : (ReadingPrefersModel) -> ReadingPrefers {
    override fun invoke(prefersModel: ReadingPrefersModel): ReadingPrefers {
        return ReadingPrefers(
            ArrayList(prefersModel.list.map {
                Prefer(it.classId, it.className, it.isChecked)
            })
        )
    }
}
