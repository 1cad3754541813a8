package app.result

/**
 * Loading and Error use Nothing, so they fit any Resource<T>.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(
        val data: T
    ) : Resource<T>()

    data class Error(
        val message: String
    ) : Resource<Nothing>()
}
