/*
 * Handles three text values on the profile screen, chosen by the kind given at construction. Kind
 * 0 sets the toolbar title, kind 1 renders the description from HTML, and kind 2 sets the position
 * line. Each case casts fragment.screen() to ProfessionalView.
 */
package com.beldavik.old.main.discover.evteNor.activities.activityGroups.professional

import android.os.Build
import android.text.Html
import android.text.SpannedString
import android.view.View
import androidx.lifecycle.Observer

class ProfessionalObserver<T>(
    private val kind: Int,
    private val fragment: ProfessionalFragment
) : Observer<T> {
    override fun onChanged(newValue: T) {
        when(kind) {
            0 -> {
                val value = newValue as String?
                val view = fragment.screen() as ProfessionalFragment.ProfessionalView
                // A null or empty value has no else branch, so the previous toolbar title is left
                // unchanged.
                if(value != null && value.isNotEmpty()) {
                    view.toolbar?.title = value
                }
            }
            1 -> {
                val value = newValue as String?
                val view = fragment.screen() as ProfessionalFragment.ProfessionalView
                if(value != null && value.isNotEmpty()) {
                    view.textDescription.text =
                        try {
                            // From API 24, paragraphs are separated by single line breaks; older
                            // versions use the deprecated one-argument parser.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Html.fromHtml(value, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
                            } else {
                                @Suppress("DEPRECATION")
                                Html.fromHtml(value)
                            }
                        } catch(ex: NullPointerException) {
                            // A NullPointerException while parsing gives empty text, and the view
                            // is still made visible.
                            SpannedString("")
                        }
                    view.textDescription.visibility = View.VISIBLE
                } else {
                    view.textDescription.visibility = View.GONE
                }
            }
            2 -> {
                val value = newValue as String?
                val view = fragment.screen() as ProfessionalFragment.ProfessionalView
                if(value != null && value.isNotEmpty()) {
                    view.textTitle.text = value
                    view.textTitle.visibility = View.VISIBLE
                } else {
                    view.textTitle.visibility = View.GONE
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 throws on the first value delivered.
                throw NullPointerException()
            }
        }
    }
}
