/*
 * Full-screen pager that shows the gallery slides passed in the launch arguments, starting at the
 * given index. The adapter fills the pages and also listens for page changes. It reports each
 * page's title and message back through the callback methods, which write them into two text
 * views.
 */
package com.beldavik.old.core.submodules.gallery

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.gallery.GalleryPageAdapter
import app.gallery.ZoomableActivityArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.databinding.ActivityZoomableBinding

class ZoomableActivity : AppCompatActivity(), GalleryPageAdapter.GalleryPageCallback {
    private val binding by lazy { ActivityZoomableBinding.inflate(layoutInflater) }
    private lateinit var viewPager: ViewPager
    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        viewPager = binding.viewPagerZoomable
        titleTextView = binding.textViewZoomableTitle
        messageTextView = binding.textViewZoomableMessage
        // The launching intent must carry extras; without them the assertion throws.
        val args = ZoomableActivityArgs.fromBundle(intent.extras!!)
        val galleryPageAdapter = GalleryPageAdapter(this, args.slides.toList(), this)
        viewPager.adapter = galleryPageAdapter
        viewPager.addOnPageChangeListener(galleryPageAdapter)
        // Set after the adapter is attached, so the index selects a page that already exists.
        viewPager.currentItem = args.index
    }

    override fun showTitle(title: String) {
        titleTextView.text = title
    }

    override fun showMessage(message: String) {
        messageTextView.text = message
    }

}
