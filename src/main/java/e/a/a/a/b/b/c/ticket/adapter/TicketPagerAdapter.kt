/*
 * Supplies two TicketListFragment pages, positions 0 and 1, to a pager. Each page gets its
 * position as argListType and the same subscription id, and only the visible page is moved to the
 * resumed state.
 */
package e.a.a.a.b.b.c.ticket.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.navigation.tickets.TicketListFragment

class TicketPagerAdapter (fm: FragmentManager, private val suscriptionId: String)
    : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    /**
     * Arguments are attached before the pager adds the new fragment, so its listType and trigger
     * read them from the start.
     */
    override fun getItem(position: Int): Fragment = TicketListFragment().apply {
        arguments = Bundle().apply {
            putInt("argListType", position)
            putString("argSuscriptionId", suscriptionId)
        }
    }
}
