package resource

/**
 * A value on its way to a screen together with the state of the request that makes it.
 * Only a success carries data.
 */
class Resource<out T>(@JvmField val state: ResourceState, @JvmField val data: T? = null) {

    val status: ResourceState get() = state

    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(SuccessState, data)

        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(LoadingState)

        @JvmStatic
        fun <T> error(code: Int, desc: String): Resource<T> = Resource(ErrorState(code, desc))

        @JvmStatic
        fun <T> empty(): Resource<T> = Resource(EmptyState)

        @JvmStatic
        fun <T> end(): Resource<T> = Resource(ResultEnd)
    }
}
