/*
 * Lets a screen report whether it can handle a back step itself.
 */
package app.ui.screen

interface BackHandler {

    fun canGoBack(): Boolean
}
