/*
 * Renders one MitaLix as a card with a title, an HTML message and at most one media area.
 * bindStory sets the text views first and then picks the media: a non-empty youtubeId takes
 * precedence over imageUrl, and with neither the media area is hidden. setupMedia applies each
 * media state. The thumbnail and image loaders call setupMedia again from their asynchronous
 * callbacks, so the final media state can change after bindStory returns. A tap anywhere on the
 * card is forwarded to the play button, whose listener bindStory resets on every bind.
 */
package com.beldavik.old.main.discover.evteNor.mitaLix.storyItem.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.startup.App
import app.common.ImageLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import com.beldavik.apilates.R
import com.beldavik.databinding.ViewMitaLixBinding
import com.beldavik.old.core.data.local.model.MitaLix

/**
 * Card for one MitaLix: an optional title, optional HTML content, and at most one media kind
 * (image, or YouTube thumbnail with play button).
 */
class MitaLixView(context: Context, attr: AttributeSet) :
    FrameLayout(context, attr) {
    /**
     * The binding wraps the inflated layout, and init copies each view field below from it exactly
     * once.
     */
    val binding: ViewMitaLixBinding
    var mainContainer: View
    var imageView: ImageView
    private var youTubeThumbnailView: YouTubeThumbnailView
    var messageTextView: TextView
    var titleTextView: TextView
    private var playButton: ImageButton
    private var textContainer: LinearLayout
    private var mediaContainer: ConstraintLayout

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes the single child of this FrameLayout.
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_mita_lix, this, false)
        addView(view)
        binding = ViewMitaLixBinding.bind(view)

        mainContainer = binding.cardViewGallerySlide
        imageView = binding.imageViewMitaLix
        youTubeThumbnailView = binding.youTubeThumbnailMitaLix
        titleTextView = binding.textViewMitaLixTitle
        messageTextView = binding.textViewMitaLixMessage
        textContainer = binding.linearLayoutMitaLixTextContainer
        mediaContainer = binding.layoutMitaLixMediaContainer
        playButton = binding.buttonImageMitaLixPlay

        // Links inside the spans produced by Html.fromHtml only respond to taps with a
        // LinkMovementMethod installed.
        messageTextView.movementMethod = LinkMovementMethod.getInstance()

        // The tap runs whatever listener the play button has at that moment. Because bindStory
        // clears that listener for stories without a YouTube id, tapping those cards does nothing.
        mainContainer.setOnClickListener { binding.buttonImageMitaLixPlay.callOnClick() }
    }

    fun bindStory(
        activity: Activity?, mitaLix: MitaLix
    ) {

        val titleText = mitaLix.title
        // A null or empty title uses GONE rather than INVISIBLE, so the title view takes no space.
        if (titleText != null && titleText.isNotEmpty()) {
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = mitaLix.title
        } else {
            titleTextView.visibility = View.GONE
        }
        val contentText = mitaLix.content
        if (contentText != null && contentText.isNotEmpty()) {
            messageTextView.visibility = View.VISIBLE
            // On API 24 and above, the flag separates the text of paragraph elements with a single
            // line break. Older versions use the one-argument overload. If parsing throws a
            // NullPointerException, the message view stays visible but shows empty text.
            var spanned: Spanned = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(contentText, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
                } else {
                    Html.fromHtml(contentText)
                }
            } catch (e: NullPointerException) {
                SpannedString("")
            }

            messageTextView.text = spanned
        } else {
            messageTextView.visibility = View.GONE
        }
        // The text container is hidden only when both children are GONE. For example, a title of
        // "" and null content hides the whole container.
        if (titleTextView.visibility == View.GONE && messageTextView.visibility == View.GONE) {
            textContainer.visibility = View.GONE
        } else {
            textContainer.visibility = View.VISIBLE
        }
        // Clearing the listener first stops a reused card from keeping the click action of the
        // story it showed before.
        playButton.setOnClickListener(null)
        // A non-empty youtubeId wins even when imageUrl is set. The image branch only tests
        // imageUrl for null, so an empty URL still goes to the loader.
        if (mitaLix.youtubeId?.isNotEmpty() == true) {
            // The outcome of the thumbnail load decides the final media state: success shows the
            // thumbnail and play button, and an error hides the media area. Until a callback
            // arrives, the media views keep whatever state they had before.
            val listener: YouTubeThumbnailLoader.OnThumbnailLoadedListener? =
                object : YouTubeThumbnailLoader.OnThumbnailLoadedListener {
                    override fun onThumbnailLoaded(
                        youTubeThumbnailView: YouTubeThumbnailView,
                        s: String
                    ) {
                        setupMedia(MediaType2.YOUTUBE)
                    }

                    override fun onThumbnailError(
                        youTubeThumbnailView: YouTubeThumbnailView,
                        errorReason: YouTubeThumbnailLoader.ErrorReason
                    ) {
                        setupMedia(MediaType2.NONE)
                    }
                }
            // Initialization completes asynchronously, and App.getString() is passed as its first
            // argument. Only on success does the loader receive the video id and the result
            // listener. A failure hides the media area directly.
            youTubeThumbnailView.initialize(
                App.getString(),
                object : YouTubeThumbnailView.OnInitializedListener {
                    override fun onInitializationSuccess(
                        youTubeThumbnailView: YouTubeThumbnailView,
                        youTubeThumbnailLoader: YouTubeThumbnailLoader
                    ) {
                        youTubeThumbnailLoader.setVideo(mitaLix.youtubeId)
                        youTubeThumbnailLoader.setOnThumbnailLoadedListener(listener)
                    }

                    override fun onInitializationFailure(
                        youTubeThumbnailView: YouTubeThumbnailView,
                        youTubeInitializationResult: YouTubeInitializationResult
                    ) {
                        setupMedia(MediaType2.NONE)
                    }
                })

            // The play action is attached right away, whether or not the thumbnail has loaded yet.
            playButton.setOnClickListener(
                OpenYoutubeClickListener(activity, mitaLix)
            )
        } else if (mitaLix.imageUrl != null) {
            // The image state is shown before loading starts. The Glide callbacks later confirm it
            // or switch to NONE, and returning false leaves Glide's normal handling of the target
            // in place.
            setupMedia(MediaType2.IMAGE)
            val imageLoader = ImageLoader.from(context)
            imageLoader.url = mitaLix.imageUrl
            imageLoader.into(imageView)
            imageLoader.listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    setupMedia(MediaType2.NONE)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    setupMedia(MediaType2.IMAGE)
                    return false
                }

            }
            imageLoader.load()
        } else {
            setupMedia(MediaType2.NONE)
        }
    }

    /**
     * Each state shows either the image or the thumbnail with its play button, or hides the media
     * container. The title is always capped at 2 lines. The message gets 2 lines beside media and
     * 6 lines when no media is shown.
     */
    fun setupMedia(mediaType: MediaType2) {
        when (mediaType) {
            MediaType2.IMAGE -> {
                mediaContainer.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                youTubeThumbnailView.visibility = View.GONE
                playButton.visibility = View.GONE
                titleTextView.maxLines = 2
                messageTextView.maxLines = 2
            }
            MediaType2.YOUTUBE -> {
                mediaContainer.visibility = View.VISIBLE
                youTubeThumbnailView.visibility = View.VISIBLE
                playButton.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                titleTextView.maxLines = 2
                messageTextView.maxLines = 2
            }
            MediaType2.NONE -> {
                mediaContainer.visibility = View.GONE
                youTubeThumbnailView.visibility = View.GONE
                playButton.visibility = View.GONE
                imageView.visibility = View.GONE
                titleTextView.maxLines = 2
                messageTextView.maxLines = 6
            }
        }

    }

    enum class MediaType2 {
        IMAGE,
        YOUTUBE,
        NONE
    }

    /**
     * Opens the story's video in the standalone YouTube player. Both App.getString() and youtubeId
     * are force-unwrapped, which requires youtubeId to be non-null; bindStory only attaches this
     * listener when the id is non-empty.
     */
    class OpenYoutubeClickListener(
        private val activity: Activity?,
        private val story: MitaLix
    ) : OnClickListener {
        override fun onClick(v: View?) {
            val intent = YouTubeStandalonePlayer.createVideoIntent(
                activity, App.getString()!!, story.youtubeId!!
            )
            // With a null activity the intent is built but never started.
            activity?.startActivity(intent)
        }
    }
}
