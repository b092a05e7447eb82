/*
 * Marker subtype of Failure that adds no members, so it differs only by type.
 */
package app.error.type

interface ApiVersionFailure : Failure
