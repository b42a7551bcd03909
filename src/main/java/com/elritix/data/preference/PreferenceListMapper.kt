/*
 * Converts a network PreferenceModel into the domain Preference, copying each label's title and
 * items into BookLabel and Item objects while keeping their order.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.PreferenceModel
import preference.BookLabel
import preference.Item
import preference.Preference

internal object PreferenceListMapper :
    Function1<PreferenceModel, Preference> {
    override fun invoke(model: PreferenceModel): Preference {
        return Preference(
            list = model.list.map { label ->
                BookLabel(
                    items = label.items.map {
                        // Each Item copies its five fields unchanged, and an empty label or item
                        // list gives an empty list rather than null.
                        Item(
                            isSelect = it.isSelect,
                            sectionId = it.sectionId,
                            tagTitle = it.tagTitle,
                            tagType = it.tagType,
                            tagValue = it.tagValue
                        )
                    }, title = label.title
                )
            }
        )
    }
}
