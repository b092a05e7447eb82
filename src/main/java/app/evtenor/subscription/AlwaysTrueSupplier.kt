/*
 * Supplies one shared function object that returns true on every call.
 */
package app.evtenor.subscription

internal object AlwaysTrueSupplier : () -> Boolean {
  override fun invoke(): Boolean = true
}
