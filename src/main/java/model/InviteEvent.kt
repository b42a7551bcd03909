package model

/** The invite event reply: its code and message, and the event when there is one. */
data class InviteEvent(val code: Int, val msg: String, val data: InviteEventData?)
