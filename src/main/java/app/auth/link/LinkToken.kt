/*
 * Holds a serial, token id and user id together as value-compared data.
 */
package app.auth.link

data class LinkToken(val serial: String, val tokenId: String, val userId: String)
