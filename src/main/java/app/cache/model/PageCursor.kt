/*
 * Mutable holder for a pagination key, a position index and an optional id.
 */
package app.cache.model

class PageCursor(
    var paginationKey: String,
    var paginationIndex: Int,
    var id: String?
)
