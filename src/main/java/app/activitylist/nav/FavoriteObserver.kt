/*
 * Switches a line row's icon to the heart drawable when the observed value is true; false or null
 * leave the icon unchanged.
 */
package app.activitylist.nav

import androidx.lifecycle.Observer
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R

class FavoriteObserver<T>(private val holder: ItemViewHolder<*>) : Observer<T> {
    override fun onChanged(t: T) {
        val fav = t as Boolean?
        if (fav == true) {
            (holder as LineViewHolder).icon.setImageResource(R.drawable.ic2_outline_favorite_24)
        }
    }
}
