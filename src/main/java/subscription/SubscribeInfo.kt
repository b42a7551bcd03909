package subscription

import app.model.ChapterSubscribeInfo

/** A chapter's subscribe info as the reader's view model loaded it. */
class SubscribeInfoSuccess(val info: ChapterSubscribeInfo)

/** The resolved error of a failed subscribe info request. */
class SubscribeInfoError(val code: Int, val desc: String)
