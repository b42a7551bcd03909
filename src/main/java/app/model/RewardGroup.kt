package app.model

/** One position of the point wall: its offers (PointWall) in order and the position value. */
data class RewardGroup(val list: List<PointWall>, val position: Int)
