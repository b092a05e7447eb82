/*
 * Holds either a success value or an error, and Nothing lets each case fit any Result type.
 */
package app.result

sealed class Result<out E, out V> {
    data class Value<out V>(val value: V) : Result<Nothing, V>()
    data class Error<out E>(val error: E) : Result<E, Nothing>()
}
