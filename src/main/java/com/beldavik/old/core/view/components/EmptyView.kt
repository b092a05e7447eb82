/*
 * A LinearLayout placeholder that shows an icon, a title and a message. The values come from XML
 * attributes at construction or from setContent, and are kept in fields. onDraw copies them into
 * the inflated child views, so any change appears on the next draw.
 */
package com.beldavik.old.core.view.components

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.beldavik.apilates.R

class EmptyView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    var iconResId: Int? = null
    var title: String? = null
    var subtitle: String? = null
    var imageContainer: ImageView? = null
    var imageView: ImageView? = null
    var titleView: TextView? = null
    var messageView: TextView? = null

    init {
        // This runs before inflation and only fills the fields; onDraw applies them to the child
        // views later.
        setAttributes(attrs)
        // ViewGroups skip onDraw by default, and without this call the stored values would never
        // reach the child views.
        setWillNotDraw(false)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.view_empty, this, true)
        imageContainer = view.findViewById(R.id.imageViewEmptyImageContainer)
        imageView = view.findViewById(R.id.imageViewEmptyView)
        titleView = view.findViewById(R.id.textViewEmptyViewTitle)
        messageView = view.findViewById(R.id.textViewEmptyViewMessage)
    }

    /**
     * Reads the icon, title and message from the XML attributes of the view
     */
    private fun setAttributes(attrs: AttributeSet) {
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, DEFAULT_STYLE_ZERO, DEFAULT_STYLE_ZERO)
        // Falls back to a warning drawable when no icon attribute is set, while a missing title or
        // message stays null; the index constants must match the attribute order of
        // R.styleable.EmptyView.
        iconResId = attrsArray.getResourceId(ICON_ATTR_INDEX, R.drawable.ic2_outline_warning_24)
        title = attrsArray.getString(TITLE_ATTR_INDEX)
        subtitle = attrsArray.getString(MESSAGE_ATTR_INDEX)
        attrsArray.recycle() //Prevent leak
    }

    fun setContent(icon: Int, title: Int, subtitle: Int) {
        // The arguments are string resource ids and are resolved here, so an unknown id throws
        // from getString.
        val title = context.getString(title)
        val subTitle = context.getString(subtitle)
        this.iconResId = icon
        this.title = title
        this.subtitle = subTitle
        // This stores the new values and redraws; the child views pick them up in onDraw.
        this.requestLayout()
        this.invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null iconResId leaves the current image unchanged.
        iconResId?.let {
            imageView?.setImageResource(it)
        }

        titleView?.text = title
        messageView?.text = subtitle
    }

    companion object {
        private const val ICON_ATTR_INDEX =  0
        private const val MESSAGE_ATTR_INDEX = 1
        private const val TITLE_ATTR_INDEX = 2
        private const val DEFAULT_STYLE_ZERO = 0
    }

}
