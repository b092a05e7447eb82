/*
 * Callbacks that set up a Toolbar for back, close or search behaviour; ToolbarMode names these
 * choices plus NONE.
 */
package app.ui.screen

import androidx.appcompat.widget.Toolbar

interface ToolbarListener {

    fun bindBack(toolbar: Toolbar)
    fun bindClose(toolbar: Toolbar)
    fun bindSearch(toolbar: Toolbar)

    enum class ToolbarMode {
        BACK,
        CLOSE,
        SEARCH,
        NONE
    }
}
