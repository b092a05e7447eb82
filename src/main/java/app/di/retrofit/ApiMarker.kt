/*
 * Declares an empty interface with no members or behavior of its own.
 */
package app.di.retrofit

interface ApiMarker
