/*
 * Root failure contract in which every failure exposes the Throwable behind it.
 */
package app.error.type

interface Failure { val cause: Throwable }
