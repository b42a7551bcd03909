package com.elritix.data

import app.model.CostBook
import app.util.ImageMapper
import com.elritix.data.network.model.CostBookModel

object CostBookListMapper :
        (List<CostBookModel>) -> List<CostBook> {
    override fun invoke(list: List<CostBookModel>): List<CostBook> {
        // Produces one CostBook per model in input order, and empty input gives an empty list.
        // Only bookCover is transformed, and it is skipped when null.
        return list.map {
            CostBook(
                coin = it.coin,
                premium = it.premium,
                costNum = it.costNum,
                bookId = it.bookId,
                bookName = it.bookName,
                authorName = it.authorName,
                isDiscount = it.isDiscount,
                bookCover = it.bookCover?.let { image ->
                    ImageMapper.mapImage(image)
                },
                wholeSubscribe = it.wholeSubscribe,
                costTime = it.costTime,
                sectionId = it.sectionId
            )
        }
    }
}
