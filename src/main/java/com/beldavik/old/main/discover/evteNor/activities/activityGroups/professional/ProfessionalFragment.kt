/*
 * Shows a professional's profile screen. It reads the professional id from the fragment arguments
 * and hands it to the view model, whose observed values then fill in the avatar, toolbar title,
 * description, position and social buttons. ProfessionalView holds the bound views and is the
 * screen that createHolder returns. The observers reach it through screen() and cast it, so they
 * depend on the holder being that type. Avatar taps navigate with avatarDirections, which the
 * avatar observer sets; until then, taps do nothing.
 */
package com.beldavik.old.main.discover.evteNor.activities.activityGroups.professional

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.gallery.nav.slides.toZoomableDirections
import app.navigation.ZoomableActivityDirections
import app.common.ImageLoader
import app.common.ScreenName
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ToolbarListener
import app.professional.navigation.ProfessionalFragmentArgs
import app.professional.navigation.ProfessionalProfileViewModel
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentProfessionalBinding
import com.beldavik.old.core.presentation.helper.GallerySlide
import by.kirich1409.viewbindingdelegate.viewBinding
import unnamed.ProfessionalSocialClickListener

class ProfessionalFragment : BaseFragment() {

    override val config: ScreenName = ScreenName.Service

    /**
     * MVVM
     */
    private val viewModel by viewModels<ProfessionalProfileViewModel>()

    /**
     * View binding
     */
    override fun getLayoutRes() = R.layout.fragment_professional
    private val binding by viewBinding(FragmentProfessionalBinding::bind)

    /**
     * Public accessors so that ProfessionalObserver, a separate class, can reach the screen
     * holder, lifecycle owner and nav controller.
     */
    fun lifecycleOwner() = lifecycleOwner
    fun screen() = screen
    fun navController() = navController

    /**
     * The holder must stay a ProfessionalView, because every observer casts screen() to this type.
     */
    override fun createHolder(view: View) = ProfessionalView(this, binding)

    /**
     * Transitions to full screen avatar
     */
    var avatarDirections: ZoomableActivityDirections? = null

    // Opens the link in the given app, or in any app that can view it
    fun openLink(url: Uri?, packageId: String?) {
        val intent = Intent(
            Intent.ACTION_VIEW, url
        )
        // With a non-null packageId, only that app can handle the intent; with null, no package
        // restriction applies.
        intent.setPackage(packageId)
        try {
            // If no activity in packageId can view the URL, this throws ActivityNotFoundException
            // and the link is retried without the package restriction.
            startActivity(intent)
        }catch (ex: ActivityNotFoundException) {
            // The given app is not installed
            val intent2 = Intent(
                Intent.ACTION_VIEW, url
            )
            startActivity(intent2)
        }
    }

    /**
     * Visual elements
     */
    inner class ProfessionalView (
        source: ProfessionalFragment,
        view: FragmentProfessionalBinding
    ) : BaseScreen(source, view.root) {

        init {
            // Expands the app bar, with animation, as soon as the holder is created.
            appBar?.setExpanded(true, true)
        }

        /**
         * Exposes the screen's context to the fragment's avatar observer, which passes it to
         * ImageLoader.
         */
        val context2 get() = context
        val imageAvatar = view.imageViewProfessionalAvatar
        val textTitle = view.textViewProfessionalTitle
        val textDescription = view.textViewProfessionalDescription
        val scrollSocialNetworks = view.horizontalScrollSocialNetworks
        val buttonInstagram = view.imageButtonProfessionalInstagram
        val buttonFacebook = view.imageButtonProfessionalFacebook
        val buttonTwitter = view.imageButtonProfessionalTwitter
        val buttonYoutube = view.imageButtonProfessionalYoutube
        val buttonLinkedin = view.imageButtonProfessionalLinkedin

        init {

            // Full screen avatar
            imageAvatar.setOnClickListener {
                // Stays null until the avatar observer has run, so early taps are ignored.
                avatarDirections?.let { directions ->
                    navController()?.navigate(directions)
                }
            }
        }

        // Set toolbar mode
        override val toolbarType get() = ToolbarListener.ToolbarMode.BACK

        // Toolbar title
        override val title: String get() = getString(R.string.generic_empty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Options menu
         */
        setHasOptionsMenu(true)

        // Kind 0 puts the professional's full name in the toolbar title.
        viewModel.fullProfessional.observe(lifecycleOwner(), ProfessionalObserver(0, this))
        viewModel.avatarUrl.observe(lifecycleOwner(), Observer { url ->
            val view = screen() as ProfessionalView
            // The loader needs its uri and target view set before load() is called; a null URL
            // hides the avatar instead.
            if (url != null) {
                val loader = ImageLoader.with(view.context2)
                loader.uri = url
                loader.into(view.imageAvatar)
                loader.load()
                view.imageAvatar.visibility = View.VISIBLE
                view.appBar?.setExpanded(true, true)
            } else {
                view.imageAvatar.visibility = View.GONE
            }
        })

        // Kind 1 renders the bio into the description view, and kind 2 puts the position into the
        // title view.
        viewModel.bio.observe(lifecycleOwner(), ProfessionalObserver(1, this))
        viewModel.position.observe(lifecycleOwner(), ProfessionalObserver(2, this))
        viewModel.socialLinks.observe(lifecycleOwner(), Observer { socialLinks ->

            val view = screen() as ProfessionalView
            // Only a non-null empty list hides the row. A null list takes the else branch and
            // shows the row with every button hidden, because forEach on null does nothing.
            if(socialLinks?.isEmpty() == true) {
                view.scrollSocialNetworks.visibility = View.GONE
            } else {
                // Resets all five buttons first, so a platform missing from the new list doesn't
                // stay visible from an earlier one.
                view.buttonInstagram.visibility = View.GONE
                view.buttonFacebook.visibility = View.GONE
                view.buttonTwitter.visibility = View.GONE
                view.buttonYoutube.visibility = View.GONE
                view.buttonLinkedin.visibility = View.GONE
                view.scrollSocialNetworks.visibility = View.VISIBLE

                socialLinks?.forEach { socialLink ->
                    when(socialLink.platform.ordinal) {
                        0 -> {
                            view.buttonInstagram.visibility = View.VISIBLE
                            view.buttonInstagram.setOnClickListener(
                                ProfessionalSocialClickListener(0, socialLink, view)
                            )
                        }
                        1 -> {
                            view.buttonFacebook.visibility = View.VISIBLE
                            view.buttonFacebook.setOnClickListener(
                                ProfessionalSocialClickListener(1, socialLink, view)
                            )
                        }
                        2 -> {
                            view.buttonTwitter.visibility = View.VISIBLE
                            view.buttonTwitter.setOnClickListener(
                                ProfessionalSocialClickListener(2, socialLink, view)
                            )
                        }
                        3 -> {
                            view.buttonYoutube.visibility = View.VISIBLE
                            view.buttonYoutube.setOnClickListener(
                                ProfessionalSocialClickListener(3, socialLink, view)
                            )
                        }
                        4 -> {
                            view.buttonLinkedin.visibility = View.VISIBLE
                            view.buttonLinkedin.setOnClickListener(
                                ProfessionalSocialClickListener(4, socialLink, view)
                            )
                        }
                        else -> {}
                    }
                }
            }
        })

        // A null avatar gives an empty slide array, so avatarDirections is still non-null and a
        // tap still navigates.
        viewModel.avatar.observe(lifecycleOwner(), Observer { avatar ->
            avatarDirections = (if(avatar != null) arrayOf<GallerySlide>(avatar) else arrayOf<GallerySlide>()).toZoomableDirections()
        })

        // requireArguments throws if the fragment was created without arguments.
        val arguments = ProfessionalFragmentArgs.fromBundle(requireArguments())

        arguments.professionalId.let {
            viewModel.professionalIdInput.value = it
        }
    }
}
