/*
 * Converts a paginated fuel-log response into a BookPageSingle. Each item's date, premium and
 * status are copied, in order, into a FuelLogItem.
 */
package com.elritix.data

import app.model.BookPageSingle
import app.model.FuelLogItem
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.FuelLogItemModel

object FuelLogPageMapper : (PaginationModel<FuelLogItemModel>) -> BookPageSingle {
    override fun invoke(model: PaginationModel<FuelLogItemModel>): BookPageSingle {
        // The paging fields total, nextOffset and nextToken pass through unchanged, so an empty
        // data list still carries the server's values.
        return BookPageSingle(
            model.data.map {
                FuelLogItem(
                    it.date,
                    it.premium,
                    it.status
                )
            },
            model.total, model.nextOffset, model.nextToken
        )
    }
}
