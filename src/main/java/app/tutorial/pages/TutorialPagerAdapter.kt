/*
 * Supplies three tutorial pages to a pager. Each TutorialPageFragment gets its position, 0 to 2,
 * as ARG_INDEX, and only the current page is moved to the resumed state.
 */
package app.tutorial.pages

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TutorialPagerAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getItem(position: Int): Fragment {
        return TutorialPageFragment().apply {
            val b = Bundle().apply {
                putInt("ARG_INDEX", position)
            }
            arguments = b
        }
    }

    override fun getCount() = 3

}
