/*
 * Shows the subscription form for the evteNor id passed in navigation args. On attach it injects
 * dependencies and asks the nav-graph-scoped view model for the available subscription and the
 * current user. When the view is created it sets the activity-scoped QueryViewModel's visibility
 * to false, starts three coroutines that collect view-model flows, and wires the form's clicks.
 * onDestroyView sets that visibility back to true. A cropped avatar returns through
 * onActivityResult and goes to both the profile view and the view model.
 */
package com.beldavik.cleanarch.main.centres.branchbuilding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.query.QueryViewModel
import app.evtenor.subscription.BuildingLifecycleCollectJob
import app.evtenor.subscription.CreateSubscriptionFragmentArgs
import app.evtenor.subscription.CreateSubscriptionViewModel
import app.evtenor.subscription.LifecycleCollectJob
import app.evtenor.subscription.NotNullBranchFlow
import app.evtenor.subscription.CommentVisibilityListener
import app.evtenor.subscription.ProgressCollector
import app.evtenor.subscription.SubmitClickListener
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import by.kirich1409.viewbindingdelegate.viewBinding
import com.theartofdev.edmodo.cropper.CropImage
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentCreateSubscriptionBinding
import unnamed.CreateSubscriptionClickListener

class CreateSubscriptionFragment : Fragment(R.layout.fragment_create_subscription) {
    val binding by viewBinding(FragmentCreateSubscriptionBinding::bind)
    /**
     * Scoped to the evteNorFragment graph, so other screens in that graph share this
     * instance while the graph stays on the back stack.
     */
    val viewModel: CreateSubscriptionViewModel by navGraphViewModels(R.id.evteNorFragment) { factory }
    val args: CreateSubscriptionFragmentArgs by navArgs()
    /**
     * Set by injectFragment in onAttach; the viewModel delegate reads it lazily, so viewModel must
     * not be touched before injection.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val sharedViewModel: QueryViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        // Must come before the viewModel calls below, or reading the lateinit factory throws.
        injectFragment()
        setCrashalytics()
        super.onAttach(context)
        // The id comes from the navArgs delegate.
        viewModel.getAvailableSubscription(args.evteNorId)
        viewModel.getCurrentUser()
    }

    override fun onDestroyView() {
        // Undoes the setVisible(false) from onViewCreated, so the pair brackets each view
        // lifetime.
        sharedViewModel.setVisible(true)
        super.onDestroyView()
    }

    // Result of the image cropper activity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful crop is handled; any other request code or a cancelled crop is
        // ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing intent or result extra ends handling silently.
            val result: CropImage.ActivityResult = data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") ?: return
            val uri = result.uri
            uri ?: return
            binding.profileDataView.avatarUri = uri
            // Stores the image's file path, not the whole uri. If the uri has no path, the avatar
            // is still shown but the state is left unchanged.
            viewModel.centerIdState.value = uri.path ?: return
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.setVisible(false)
        // Launched in the view lifecycle scope, so these collectors are cancelled when the view is
        // destroyed and restarted with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            ProgressCollector(viewModel.isSubscribedDebounced, this@CreateSubscriptionFragment).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollectJob(viewModel.currentUserFlow, this@CreateSubscriptionFragment).run()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            BuildingLifecycleCollectJob(NotNullBranchFlow(viewModel.evteNorState), this@CreateSubscriptionFragment).run()
        }
        with(binding) {
            fab.visibility = View.GONE
            fab.setOnClickListener(SubmitClickListener(this, this@CreateSubscriptionFragment))
            tosCheckBox.setOnCheckedChangeListener(CommentVisibilityListener(this))
            // One listener class serves both views, told apart by its first argument: 0 for the
            // avatar button, 1 for the terms text.
            profileDataView.binding.buttonProfileDataAvatarImage.setOnClickListener(CreateSubscriptionClickListener(0, this@CreateSubscriptionFragment))
            tosText.setOnClickListener(CreateSubscriptionClickListener(1, this@CreateSubscriptionFragment))
        }
    }
}
