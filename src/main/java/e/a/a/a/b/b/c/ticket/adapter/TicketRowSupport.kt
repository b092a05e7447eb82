package e.a.a.a.b.b.c.ticket.adapter

import android.widget.TextView
import com.beldavik.databinding.RowDateBinding

/** The date box's texts under their view ids. */
internal val RowDateBinding.textViewRowDateWeek: TextView get() = week
internal val RowDateBinding.textViewRowDateDay: TextView get() = day
internal val RowDateBinding.textViewRowDateMonth: TextView get() = month
