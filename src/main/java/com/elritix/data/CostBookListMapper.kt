/*
 * Maps each CostBookModel to a CostBook, keeping input order and producing one result per entry.
 */
package com.elritix.data

import app.model.CostBook
import app.util.ImageMapper
import com.elritix.data.network.model.CostBookModel

object CostBookListMapper :
        (List<CostBookModel>) -> List<CostBook> {
    override fun invoke(list: List<CostBookModel>): List<CostBook> {
        return list.map {
            // Arguments are positional, so their order must match CostBook's constructor; a null
            // bookCover stays null, and only a present cover goes through ImageMapper.mapImage.
            CostBook(
                it.coin,
                it.premium,
                it.costNum,
                it.bookId,
                it.bookName,
                it.authorName,
                it.isDiscount,
                it.bookCover?.let { image ->
                    ImageMapper.mapImage(image)
                },
                it.entireSubscription,
                it.costTime,
                it.section
            )
        }
    }
}
