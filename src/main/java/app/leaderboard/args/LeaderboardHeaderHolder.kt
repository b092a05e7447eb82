/*
 * Drives a three-slot podium header from a layout binding, with parallel arrays holding the card,
 * avatar, title, info, count and count-container views of each slot, indexed 0 to 2. bindRows is
 * the entry point: it either shows the empty placeholder and clears all slots, or binds each of
 * the first three rows into its slot through bindRow. bindRow falls back to clearRow when a value
 * it needs is missing. The init block sets the starting state, with counts and info hidden until a
 * row is bound.
 */
package app.leaderboard.args

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common.ImageLoader
import app.common.NameFormatter
import com.beldavik.databinding.LayoutLeaderboardHeaderBinding
import com.beldavik.old.core.data.local.model.LeaderboardColumn
import com.beldavik.old.core.data.local.model.LeaderboardRow

class LeaderboardHeaderHolder(fragment: Fragment, binding: LayoutLeaderboardHeaderBinding) {
    /**
     * Read once at construction; if the fragment has no context yet this stays null, and every row
     * bound later ends up cleared.
     */
    private val context: Context? = fragment.context
    private val cardViews = arrayOf<View>(
        binding.cardViewLeaderboardHeaderContainer1,
        binding.cardViewLeaderboardHeaderContainer2,
        binding.cardViewLeaderboardHeaderContainer3
    )
    private val avatarViews = arrayOf<ImageView>(
        binding.imageViewLeaderboardHeader1,
        binding.imageViewLeaderboardHeader2,
        binding.imageViewLeaderboardHeader3
    )
    private val titleViews = arrayOf<TextView>(
        binding.textViewLeaderboardHeader1Title,
        binding.textViewLeaderboardHeader2Title,
        binding.textViewLeaderboardHeader3Title
    )
    private val infoViews = arrayOf<TextView>(
        binding.chipLeaderboardHeader1Info,
        binding.chipLeaderboardHeader2Info,
        binding.chipLeaderboardHeader3Info
    )
    private val countViews = arrayOf<TextView>(
        binding.textViewLeaderboardHeader1Count,
        binding.textViewLeaderboardHeader2Count,
        binding.textViewLeaderboardHeader3Count
    )
    private val countContainers = arrayOf<View>(
        binding.frameLayoutLeaderboardHeader1Count,
        binding.frameLayoutLeaderboardHeader2Count,
        binding.frameLayoutLeaderboardHeader3Count
    )
    private val placeholderImage: ImageView = binding.imageViewLeaderboardHeaderEmptyPlaceholder
    private val placeholderText: TextView = binding.textViewLeaderboardHeaderEmptyPlaceholder

    /**
     * Tints the count backgrounds and the placeholder image white and hides counts and info, so no
     * slot shows content before the first bindRows call.
     */
    init {
        countContainers.forEach {
            it.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            it.visibility = View.INVISIBLE
        }

        infoViews.forEach {
            it.visibility = View.INVISIBLE
        }

        countViews.forEach {
            it.visibility = View.INVISIBLE
        }

        placeholderImage.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
    }

    private fun bindRow(row: LeaderboardRow?, column: LeaderboardColumn, index: Int) {
        // A null context or user throws here and is swallowed. The slot is then
        // cleared as if it were empty.
        try {
            if (row != null) {
                cardViews[index].visibility = View.VISIBLE
                val imageLoader = ImageLoader.from(context!!)
                imageLoader.url = row.user!!.avatarIcon
                row.user!!.name?.let { name -> imageLoader.text = name }
                imageLoader.into(avatarViews[index])
                imageLoader.load()
                titleViews[index].text = NameFormatter.formatPerson(row.user!!, NameFormatter.NameStyle.INITIALS)
                countContainers[index].visibility = View.VISIBLE
                countViews[index].visibility = View.VISIBLE
                // Info shows the row's value for the sorting column and is hidden when that value
                // is null or empty; INVISIBLE keeps the slot's layout in place because the view
                // still takes space.
                infoViews[index].text = row.getValue(column)
                infoViews[index].visibility = if (row.getValue(column).isNullOrEmpty()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            } else {
                cardViews[index].visibility = View.INVISIBLE
                avatarViews[index].setImageDrawable(null)
                titleViews[index].text = null
                countViews[index].visibility = View.INVISIBLE
                countContainers[index].visibility = View.INVISIBLE
                infoViews[index].visibility = View.INVISIBLE
            }
        } catch (e: NullPointerException) {
            clearRow(index)
        }
    }

    /**
     * Resets one slot to the same hidden, empty state as a null row; used for the placeholder case
     * and after a failed bind.
     */
    private fun clearRow(index: Int) {
        cardViews[index].visibility = View.INVISIBLE
        avatarViews[index].setImageDrawable(null)
        titleViews[index].text = null
        countViews[index].visibility = View.INVISIBLE
        countContainers[index].visibility = View.INVISIBLE
        infoViews[index].visibility = View.INVISIBLE
    }

    // Shows the first three rows on the podium, or the placeholder when there is nothing to show.
    fun bindRows(rows: List<LeaderboardRow>?, column: LeaderboardColumn?) {
        // A null list with a non-null column takes the else branch: the placeholder is hidden
        // while every slot is bound with a null row and so cleared.
        if (rows?.isEmpty() == true || (column == null)) {
            placeholderImage.visibility = View.VISIBLE
            placeholderText.visibility = View.VISIBLE
            for (i in 0..2) {
                clearRow(i)
            }
        } else {
            placeholderImage.visibility = View.INVISIBLE
            placeholderText.visibility = View.INVISIBLE
            for (i in 0..2) {
                // Fewer than three rows is expected: with two rows, get(2) throws and slot 2 is
                // bound as empty.
                try {
                    bindRow(rows?.get(i), column, i)
                } catch (e: IndexOutOfBoundsException) {
                    bindRow(null, column, i)
                }
            }
        }
    }
}
