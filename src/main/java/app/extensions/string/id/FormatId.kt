package app.extensions.string.id

/**
 * An id that came through a JSON number ("12.0", as in a push payload's nested resource) back in
 * the API's form ("12"); other ids are returned as they are.
 */
fun formatId(id: String): String = id.removeSuffix(".0")
