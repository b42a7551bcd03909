package app.model

/** A book's score figures (Score.scoreInfo): the average, the total and the number of scores. */
data class ScoreInfo(val avg: Int, val total: Int, val num: Int) {
    /** The average as the rating bar's value. */
    val rating: Float
        get() = avg.toFloat()
}
