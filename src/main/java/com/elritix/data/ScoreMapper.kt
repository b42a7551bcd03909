/*
 * Copies the score flag, target and time into Score, and unpacks the model's scoreInfo triple in
 * order into ScoreInfo as avg, total and num.
 */
package com.elritix.data

import app.model.Score
import app.model.ScoreInfo
import com.elritix.data.network.model.ScoreModel

object ScoreMapper : (ScoreModel) -> Score {
    override fun invoke(it: ScoreModel): Score {
        return Score(
            it.isScore,
            it.target,
            it.time,
            ScoreInfo(
                avg = it.scoreInfo.first,
                total = it.scoreInfo.second,
                num = it.scoreInfo.third
            )
        )
    }
}
