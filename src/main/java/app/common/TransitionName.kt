package app.common

import android.content.Context
import com.beldavik.apilates.R

/**
 * Static transition names for screen transition animations.
 */
enum class TransitionName(// The resource ID of the shared element's transition name.
    var stringRes: Int
) {
    /**
     * Shared elements are paired by these names, so each resource needs a distinct value on one
     * screen.
     */
    TOOLBAR(R.string.transition_names_toolbar),

    COLLAPSING_TOOLBAR(R.string.transition_names_collapsingToolbarLayout),

    APP_BAR_LAYOUT(R.string.transition_names_appBarLayout),

    CONTAINER(R.string.transition_names_container),

    TITLE(R.string.transition_names_title),

    SUBTITLE(R.string.transition_names_subtitle),

    DESCRIPTION(R.string.transition_names_description),

    MAIN_BUTTON(R.string.transition_names_main_button),

    INFO(R.string.transition_names_info),

    STATUS(R.string.transition_names_status),

    IMAGE(R.string.transition_names_image),

    ICON(R.string.transition_names_icon),

    PRICE(R.string.transition_names_price);

    /**
     * Return the transition name.
     *
     * @param context The context being used to resolve transition name.
     * @return The transition name.
     */
    fun resolve(context: Context): String {
        return context.getString(stringRes)
    }

    /**
     * Return the transition name followed by [index], for items in a list.
     */
    fun resolveIndexed(context: Context, index: Int): String {
        // The index is appended with no separator, e.g. TITLE with index 3 gives the title name
        // then "3". Every list item gets its own name.
        return context.getString(stringRes) + index.toString()
    }
}
