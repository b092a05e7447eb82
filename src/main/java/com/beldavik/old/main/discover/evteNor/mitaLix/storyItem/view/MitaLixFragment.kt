/*
 * Shows one story: the fragment reads an id from its arguments, hands it to MitaLixViewModel, and
 * renders what the view model's fields emit into the views of the inner StoryViewHolder. Title,
 * date, content, image and video each show their own view only when data arrives, starting from
 * the hidden state set in the holder's init. Sharing works as a one-shot request: a menu click
 * sets a flag, the shareUrlIfShown observer sends the intent, and the flag is then cleared. Video
 * playback is requested through setLoadingShown, and the videoIdIfShown observer starts the
 * standalone player. Pull-to-refresh re-assigns the current id, and the debouncedLoading flow
 * drives the refresh spinner.
 */
package com.beldavik.old.main.discover.evteNor.mitaLix.storyItem.view

import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.google.android.youtube.player.YouTubeThumbnailView
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentMitaLixBinding
import app.startup.App
import app.common.ImageLoader
import app.common.ScreenName
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.discover.mitalix.viewmodel.MitaLixViewModel
import app.mitalix.MitaLixFragmentArgs
import app.mitalix.GallerySlideClickListener
import app.mitalix.GlideStoryImageListener
import app.mitalix.YouTubeThumbnailCallback
import app.mitalix.YouTubeThumbnailListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding

class MitaLixFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_mita_lix

    override val config: ScreenName get() = ScreenName.MitaLix

    private val viewModel: MitaLixViewModel by viewModels()

    private val binding: FragmentMitaLixBinding by viewBinding(FragmentMitaLixBinding::bind)

    /**
     * Kept so the shareUrl observer can toggle the item; stays null until a menu holding the share
     * item has been set up.
     */
    private var shareMenuItem: MenuItem? = null

    /**
     * Remembers whether a share URL exists, so a menu built later starts with the right
     * visibility; both menu setups read it.
     */
    private var shareEnabled = false

    override fun createHolder(view: View): BaseScreen {
        return StoryViewHolder(this, binding)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops a repeated call from adding the menu's items a second time.
        menu.clear()
        inflater.inflate(R.menu.center_story_menu, menu)
        shareMenuItem = menu.findItem(R.id.action_share)?.also {
            it.isVisible = shareEnabled
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            // This only flags the request; the shareUrlIfShown observer sends the intent.
            viewModel.setShareShown(true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        // The screen's own toolbar carries the menu (the activity has no action bar).
        screen.toolbar?.inflateMenu(R.menu.center_story_menu)
        screen.toolbar?.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        // This overwrites any reference taken in onCreateOptionsMenu, so the shareUrl observer
        // toggles whichever menu was set up last.
        shareMenuItem = screen.toolbar?.menu?.findItem(R.id.action_share)?.also { it.isVisible = shareEnabled }

        val viewHolder = screen as StoryViewHolder

        val mitaLixFragmentArgs = MitaLixFragmentArgs.fromBundle(requireArguments())
        val mitaLixId = mitaLixFragmentArgs.mitaLixId

        // Set new id
        if (viewModel.mitaLixId.value != mitaLixId) {
            // The guard avoids re-emitting an unchanged id; only the refresh listener below
            // deliberately re-emits it.
            viewModel.mitaLixId.value = mitaLixId
        }

        // The text observers share one pattern: a non-empty value fills and shows the view, while
        // null or empty hides it. The title also goes to the toolbar.
        viewModel.title.observe(lifecycleOwner) { title ->
            if (!title.isNullOrEmpty()) {
                viewHolder.titleView.text = title
                (screen as StoryViewHolder).toolbar?.title = title
                viewHolder.titleView.visibility = View.VISIBLE
            } else {
                viewHolder.titleView.visibility = View.GONE
            }
        }

        viewModel.date.observe(lifecycleOwner) { date ->
            if (!date.isNullOrEmpty()) {
                viewHolder.dateView.text = date
                viewHolder.dateView.visibility = View.VISIBLE
            } else {
                viewHolder.dateView.visibility = View.GONE
            }
        }

        viewModel.content.observe(lifecycleOwner) { content ->
            if (!content.isNullOrEmpty()) {
                // On API 24 and later the flag separates paragraphs with a single line break. If
                // parsing throws a NullPointerException, the description becomes empty but stays
                // visible.
                val text: Spanned = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(content, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
                    } else {
                        Html.fromHtml(content)
                    }
                } catch (ex: NullPointerException) {
                    SpannedString("")
                }
                viewHolder.descriptionView.text = text
                viewHolder.descriptionView.visibility = View.VISIBLE
            } else {
                viewHolder.descriptionView.visibility = View.GONE
            }
        }

        viewModel.imageUrl.observe(lifecycleOwner) { imageUrl ->
            if (imageUrl != null) {
                viewHolder.mediaContainer.visibility = View.VISIBLE
                viewHolder.headerImage.visibility = View.VISIBLE
                ImageLoader.from(viewHolder.context).apply {
                    url = imageUrl
                    into(viewHolder.headerImage)
                    listener = GlideStoryImageListener(viewHolder)
                    load()
                }
                // This replaces the click handler set in the holder's init, so once an image
                // exists, taps go to GallerySlideClickListener.
                viewHolder.headerImage.setOnClickListener(GallerySlideClickListener(viewHolder, imageUrl))
            }
        }

        viewModel.videoId.observe(lifecycleOwner) { videoId ->
            if (!videoId.isNullOrBlank()) {
                val callback = YouTubeThumbnailCallback(viewHolder)
                viewHolder.videoView.initialize(
                    App.getString(),
                    YouTubeThumbnailListener(videoId, callback)
                )
                viewHolder.mediaContainer.visibility = View.VISIBLE
            }
        }

        viewModel.shareUrl.observe(lifecycleOwner) { shareUrl ->
            shareEnabled = shareUrl != null
            shareMenuItem?.isVisible = shareEnabled
        }

        viewModel.shareUrlIfShown.observe(lifecycleOwner) { shareUrlIfShown ->
            if (shareUrlIfShown != null) {
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareUrlIfShown)
                    type = "text/plain"
                }.also {
                    startActivity(it)
                }
                // Clearing the flag after the launch makes the request one-shot, so later
                // emissions do not open the share sheet again.
                viewModel.setShareShown(false)
            }
        }

        viewModel.videoIdIfShown.observe(lifecycleOwner) { videoIdIfShown ->
            if (videoIdIfShown != null) {
                // The loading flag is reset before the player is launched.
                viewModel.setLoadingShown(false)
                val intent = YouTubeStandalonePlayer.createVideoIntent(requireActivity(), App.getString()!!, videoIdIfShown)
                // resolveActivity returns null when no app handles the player intent, and then
                // nothing is launched; a null context also skips the launch.
                if (context?.packageManager?.let { intent.resolveActivity(it) } != null) {
                    requireActivity().startActivity(intent)
                }
            }
        }

        // Collection is tied to the view's lifecycle and stops when the view is destroyed. Null
        // values are dropped, so the spinner changes only on real booleans.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.debouncedLoading.filterNotNull().collect { loading ->
                binding.swipeRefreshLayout.isRefreshing = loading
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loading.value = true
            // Re-emit the current id so the story is loaded again
            viewModel.mitaLixId.value = viewModel.mitaLixId.value
        }
    }


    /**
     * Holds typed references to the binding's views and sets a back-arrow toolbar with an empty
     * title; the title observer fills the text later.
     */
    inner class StoryViewHolder(source: ScreenContext, view: FragmentMitaLixBinding) : BaseScreen(source, view) {

        val headerImage: ImageView = view.imageViewMitaLixImage

        val titleView: TextView = view.textViewMitaLixTitle

        val dateView: TextView = view.textViewMitaLixDate

        val descriptionView: TextView = view.textViewMitaLixDescription

        val videoView: YouTubeThumbnailView = view.youTubeThumbnailViewMitaLix

        val playButton: ImageButton = view.buttonImageButtonMitaLix

        val mediaContainer: FrameLayout = view.frameLayoutMitaLixMediaContainer

        override val title: String get() = ""

        /**
         * Gives helpers that hold this holder access to the fragment's navController.
         */
        val nav get() = this@MitaLixFragment.navController

        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.BACK

        /**
         * Every content view starts hidden, so a field that never arrives leaves no blank space.
         */
        init {
            val collapsing = view.collapsingToolbarMitaLix
            titleView.visibility = View.GONE
            dateView.visibility = View.GONE
            descriptionView.visibility = View.GONE
            mediaContainer.visibility = View.GONE
            // Makes links in the parsed HTML description respond to taps.
            descriptionView.movementMethod = LinkMovementMethod.getInstance()
            headerImage.setOnClickListener {
                // Writes true only when the value is not already true, so refreshShown observers
                // are not notified again with the same value.
                if (viewModel.refreshShown.value != true) {
                    viewModel.refreshShown.value = true
                }
                val videoId = viewModel.videoId.value
                // Loading is flagged only when the story has a video, so tapping a plain image
                // leaves it unset.
                if (!videoId.isNullOrBlank()) {
                    viewModel.setLoadingShown(shown = true)
                }
            }
            playButton.setOnClickListener {
                // Unlike the header tap, this flags loading without checking for a video id.
                viewModel.setLoadingShown(shown = true)
            }
        }
    }
}
