/*
 * Holds either a fetched value or the exception that made the fetch fail.
 */
package app.serviceconfig

public sealed class FetchResult<out T> {
    data class Success<T>(val value: T) : FetchResult<T>()

    data class Failure(val error: Exception) : FetchResult<Nothing>()
}
