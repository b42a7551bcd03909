/*
 * Turns a page of proofread entries into a BookPageSingle: ImageMapper.mapPagination receives the
 * page and a lambda that maps each entry to ProofreadInfo.
 */
package com.elritix.data

import app.model.BookPageSingle
import model.ProofreadInfo
import app.util.ImageMapper
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ProofreadInfoModel

internal object ProofreadListMapper : (PaginationModel<ProofreadInfoModel>) -> BookPageSingle {
    override fun invoke(page: PaginationModel<ProofreadInfoModel>): BookPageSingle = ImageMapper.mapPagination(page) {
        // The lambda reads page.data from the outer parameter and copies all nine fields
        // unchanged, keeping their order.
        page.data.map { m ->
            ProofreadInfo(
                createTime = m.createTime,
                id = m.id,
                isVote = m.isVote,
                proofreadContent = m.proofreadContent,
                status = m.status,
                userAvatar = m.userAvatar,
                userId = m.userId,
                userNick = m.userNick,
                voteNum = m.voteNum
            )
        }
    }
}
