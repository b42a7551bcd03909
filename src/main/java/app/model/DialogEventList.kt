package app.model

import java.io.Serializable

/** A named list of dialog events. */
data class DialogEventList(
    val name: String,
    val eventList: List<DialogEvent>
) : Serializable
