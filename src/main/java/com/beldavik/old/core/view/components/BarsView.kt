/*
 * Inflates a layout holding three text views into this LinearLayout and exposes them as
 * properties, so callers can set the three labels directly once the view is built.
 */
package com.beldavik.old.core.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.beldavik.apilates.R

class BarsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var firstTextView: TextView
    lateinit var secondTextView: TextView
    lateinit var thirdTextView: TextView

    init{
        // Inflating with attachToRoot true adds the layout's children to this view, so the lookups
        // below find them inside it.
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.view_bars, this, true) as LinearLayout
        firstTextView = view.findViewById(R.id.firstViewBarsTextView)
        secondTextView = view.findViewById(R.id.secondViewBarsTextView)
        thirdTextView = view.findViewById(R.id.thirdViewBarsTextView)
    }
}
