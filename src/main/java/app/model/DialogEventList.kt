package app.model

import java.io.Serializable

/** A named list of dialog events. */
data class DialogEventList(
    val name: String,
    val eventList: List<DialogEvent>
) : Serializable {
    /** The events, under the names the recharge success dialog and the payment pages read. */
    val events: List<DialogEvent> get() = eventList
    val items: List<DialogEvent> get() = eventList
}
