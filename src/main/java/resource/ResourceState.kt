package resource

/**
 * The state a [Resource] is in. Screens switch on it: loading shows the progress view, success
 * shows the data, empty and end stop paging, error shows the message for its code.
 */
abstract class ResourceState

/** The data arrived. */
object SuccessState : ResourceState()

/** A request is running. */
object LoadingState : ResourceState()

/** The request succeeded but there is nothing to show. */
object EmptyState : ResourceState()

/** A paged list has no further page. */
object ResultEnd : ResourceState()

/** The request failed with the server's (or the resolved local) code and message. */
data class ErrorState(val code: Int, val message: String) : ResourceState() {
    val desc: String get() = message
    val errorCode: Int get() = code
    val errorMessage: String get() = message
    // The message and the code, under the names the reading preference page passes them by.
    val state: String get() = message
    val error: Int get() = code
    /** The message, under the name the reader's bookmark list shows it by. */
    val responseCode: String get() = message
}
