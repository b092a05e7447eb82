package app.util

/**
 * Whether a value holds something usable: not null, and for text not blank, for a collection not
 * empty.
 */
fun Any?.isValid(): Boolean = when (this) {
    null -> false
    is CharSequence -> isNotBlank()
    is Collection<*> -> isNotEmpty()
    else -> true
}
