package com.elritix.data.preference

import com.elritix.data.preference.network.model.BookLabelModel
import com.elritix.data.preference.network.model.ItemModel

/** A label's items, under the name the preference list mapper reads them by. */
val BookLabelModel.items: List<ItemModel>
    get() = item
