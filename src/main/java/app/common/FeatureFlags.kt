/*
 * Holds one global mutable switch, exposed to Java as a static field.
 */
package app.common

object FeatureFlags {
    @JvmField
    var flag = false
}
