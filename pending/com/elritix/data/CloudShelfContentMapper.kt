/*
 * Converts cloud-shelf network models to CloudShelfBook objects one for one, keeping their order.
 */
package com.elritix.data

import app.model.CloudShelfBook
import app.util.ImageMapper
import com.elritix.data.network.model.CloudShelfModel

internal object CloudShelfContentMapper : (List<CloudShelfModel>) -> List<CloudShelfBook> {
    /**
     * isFinished is true only for a raw flag of 1, so 0 or 2 give false; a null cover stays null
     * and never reaches ImageMapper.mapImage.
     */
    override fun invoke(models: List<CloudShelfModel>): List<CloudShelfBook> = models.map { m ->
        CloudShelfBook(
            id = m.id,
            name = m.name,
            author = m.author,
            category = m.category,
            score = m.score,
            chapterCount = m.chapterCount,
            cover = m.cover?.let { ImageMapper.mapImage(it) },
            isFinished = m.isFinished == 1,
            tags = m.tags,
            lastUpdate = m.lastUpdate
        )
    }
}
