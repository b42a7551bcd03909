/*
 * Converts the preference model into a Preference made of BookLabel groups, each keeping its title
 * and its selectable tag items.
 */
package com.elritix.data

import app.model.BookLabel
import app.model.Item
import app.model.Preference
import com.elritix.data.network.model.PreferenceModel

internal object GetReferenceList1 : Function1<PreferenceModel, Preference> {
    override fun invoke(model: PreferenceModel): Preference {
        return Preference(
            model.list.map {
                // Items map one to one with selection state, section id and tag title, type and
                // value; an empty item list yields a label with no items.
                BookLabel(
                    it.item.map { item ->
                        Item(
                            item.isSelect,
                            item.sectionId,
                            item.tagTitle,
                            item.tagType,
                            item.tagValue
                        )
                    },
                    it.title
                )
            }
        )
    }
}
