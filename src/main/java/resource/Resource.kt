package resource

/**
 * A value on its way to a screen together with the state of the request that makes it.
 * Only a success carries data.
 */
class Resource<out T>(@JvmField val state: ResourceState, @JvmField val data: T? = null) {

    val status: ResourceState get() = state

    /** The state under the name the account screen reads it by. */
    val resourceState: ResourceState get() = state

    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(SuccessState, data)

        @JvmStatic
        fun loading(): Resource<Nothing> = Resource(LoadingState)

        @JvmStatic
        fun error(code: Int, desc: String): Resource<Nothing> = Resource(ErrorState(code, desc))

        @JvmStatic
        fun empty(): Resource<Nothing> = Resource(EmptyState)

        @JvmStatic
        fun end(): Resource<Nothing> = Resource(ResultEnd)
    }

    /** The data under the name the login screen reads it by (what the request produced). */
    val source: T? get() = data
}
