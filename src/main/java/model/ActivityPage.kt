package model

import app.model.ActAll

/**
 * One page of the activity center: its events and the cursor of the next page.
 */
data class ActivityPage(val list: List<ActAll>, val next: Int)
