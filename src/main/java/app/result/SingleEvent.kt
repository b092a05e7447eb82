/*
 * Wraps content so that getContentIfNotHandled returns it once and then null, unless handled is
 * reset.
 */
package app.result

class SingleEvent<out T>(val content: T) {

    var handled: Boolean = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
