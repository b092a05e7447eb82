/*
 * Shows the current user's profile form and changes the avatar through a pick, crop and upload
 * flow. The inner presenter wires up the form view and the confirm button. On confirm it merges
 * the form fields with the user held in the activity-scoped view model, then observes an update
 * resource. Picked images reach onActivityResult, which sends them to the crop screen, asking for
 * storage permission first when the crop library says it is needed. A cropped file is chained
 * through FileUploadMetadataResource, UriToFileObserver and UserIdObserver before
 * ProfileDataResultObserver sees the outcome, and onRequestPermissionsResult runs or drops the
 * action stored in StoragePermissions.
 */
package com.beldavik.old.main.account.profile.profileData

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageView
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.github.dhaval2404.imagepicker.ImagePicker
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.CommonUtils
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentProfileDataBinding
import com.beldavik.old.core.data.local.model.User
import com.beldavik.old.core.presentation.helper.GallerySlide
import app.common.ScreenName
import app.data.repository.FileUploadMetadataResource
import app.data.repository.UriToFileObserver
import app.data.repository.UserIdObserver
import app.data.repository.UserUpdateResource
import app.data.resource.ResourceStatus
import app.network.result.Resource
import app.ui.dialog.BaseFragment
import app.client.legacy.core.view.LiveActivity
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener.ToolbarMode
import app.ui.branches.BaseScreen
import app.profile.data.ProfileDataResultObserver
import app.profile.data.ProfileDataSaveObserver
import app.profile.data.ProfileImageUpdateTask
import app.profile.data.StoragePermissions
import app.profile.ProfileViewModel
import org.joda.time.format.ISODateTimeFormat
import permissions.dispatcher.PermissionUtils

class ProfileDataFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the loaded user and current user id are shared with any
     * other fragment of that activity that asks for the same view model.
     */
    val viewModel by activityViewModels<ProfileViewModel>()

    private val binding by viewBinding(FragmentProfileDataBinding::bind)

    /**
     * The casts to ProfileDataPresenter further down rely on screen being the holder that
     * createHolder builds.
     */
    val presenter: BaseScreen get() = screen

    private fun lifecycleOwner() = lifecycleOwner

    override val config: ScreenName
        get() = ScreenName.ProfileData

    override fun getLayoutRes(): Int = R.layout.fragment_profile_data

    override fun createHolder(view: View): BaseScreen {
        return ProfileDataPresenter(this, binding)
    }

    inner class ProfileDataPresenter(
        liveSource: ScreenContext,
        binding: FragmentProfileDataBinding
    ) : BaseScreen(liveSource, binding.root), ProfileDataView.Listener {
        /**
         * Registering the presenter as the listener is what routes the view's picker, avatar and
         * clear callbacks to the overrides below.
         */
        var profileView: ProfileDataView? = binding.profileDataView.apply {
            listener = this@ProfileDataPresenter
        }

        init {
            binding.confirmButton.setOnClickListener {
                val userData = profileView
                val name = userData?.name
                val surname = userData?.surname
                val email = userData?.email
                val phone = userData?.phone
                val gender = userData?.gender
                val birthdate = userData?.birthdate
                val user: User? = viewModel.userLiveData.value?.data
                // Without a known id the update is still sent, with an empty string as the id.
                val userId = viewModel.currentUserId.value ?: ""
                // Fields left empty in the form fall back to the loaded user's values
                val updatedName = name ?: user?.name ?: ""
                val updatedSurname = surname ?: user?.surname
                val updatedEmail = email ?: user?.email
                val updatedPhone = phone ?: user?.phone
                val updatedGender = gender ?: user?.gender
                // Unlike the other fields, a null birthdate is not taken from the loaded user; it
                // is sent as null. A set date is printed as an ISO date, e.g. 5 March 1990 becomes
                // "1990-03-05".
                val formattedBirthdate = if (birthdate != null) ISODateTimeFormat.date().print(birthdate) else null
                // Each click builds a new resource and observer, so two clicks start two updates,
                // each observed for as long as the lifecycle owner lives.
                UserUpdateResource(
                    userId,
                    updatedName,
                    updatedSurname,
                    updatedEmail,
                    updatedPhone,
                    updatedGender,
                    formattedBirthdate
                ).result
                    .observe(lifecycleOwner(), ProfileDataSaveObserver(this@ProfileDataFragment))
            }
        }

        /**
         * The `as` cast throws ClassCastException if the host activity is not a LiveActivity.
         */
        override fun onPickerOpening() {
            (activity as LiveActivity<*>).prepareForPicker()
        }

        /**
         * Opens the gallery screen with a single slide for the avatar; if navController is null,
         * nothing happens.
         */
        override fun onAvatarClicked(avatarUri: Uri) {
            navController?.navigate(
                CommonUtils.galleryDirections(
                    GallerySlide.createSlides(
                        avatarUri
                    )
                )
            )
        }

        /**
         * The chooser's result comes back under REQUEST_CODE_PICK_IMAGE, which the first branch of
         * onActivityResult handles.
         */
        override fun onCleared() {
            startActivityForResult(
                CropImage.getPickImageChooserIntent(requireContext()),
                REQUEST_CODE_PICK_IMAGE
            )
        }

        override val title: String get() {
            return getString(R.string.profile_data_info_title)
        }

        override val toolbarType: ToolbarMode get() {
            return ToolbarMode.BACK
        }

    }

    /**
     * The extra and bundle keys must match the names CropImageActivity reads its source image and
     * options from.
     */
    fun startImageCrop(imageUri: Uri) {
        val options = getDefaultCropImageOptions()
        val activity = requireActivity()
        options.validate()
        options.validate()
        val intent = Intent()
        intent.setClass(activity, CropImageActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        activity.startActivityForResult(intent, REQUEST_CODE_CROP)
    }

    /**
     * RESIZE_INSIDE scales the output down to fit within 1024x1024 while keeping its proportions,
     * so a 2048x2048 square crop is saved at 1024x1024. Crops smaller than 10x10 are not allowed.
     */
    private fun getDefaultCropImageOptions(): CropImageOptions {
        return CropImageOptions().apply {
            outputRequestWidth = MAX_IMAGE_WIDTH
            outputRequestHeight = MAX_IMAGE_HEIGHT
            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
            cropShape = CropImageView.CropShape.OVAL
            minCropResultWidth = MIN_CR0P_RESULT_WIDTH
            minCropResultHeight = MIN_CR0P_RESULT_HEIGHT
            fixAspectRatio = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or with a result code other than RESULT_OK, fall
        // through and are ignored.
        when {
            (requestCode == REQUEST_CODE_PICK_IMAGE || requestCode == ImagePicker.REQUEST_CODE) && resultCode == Activity.RESULT_OK -> {
                val sourceUri = CropImage.getPickImageResultUri(requireContext(), data)
                // Only URIs that the crop library flags as needing read access go through the
                // permission check; all others are cropped at once.
                if (CropImage.isReadExternalStoragePermissionsRequired(requireContext(), sourceUri)) {
                    val permissions = StoragePermissions.storagePermissions
                    if (PermissionUtils.hasSelfPermissions(requireActivity(), *permissions)) {
                        startImageCrop(sourceUri)
                    } else {
                        // The task is kept so that the crop can resume once permission is granted.
                        // Request code 1 is the one onRequestPermissionsResult matches on.
                        StoragePermissions.pendingPermissionAction =
                            ProfileImageUpdateTask(this, sourceUri)
                        requestPermissions(permissions, 1)
                    }
                } else {
                    startImageCrop(sourceUri)
                }
            }
            requestCode == REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK -> {
                val result: CropImage.ActivityResult? = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
                val resultUri: Uri? = result?.uri
                if (resultUri != null) {
                    // Upload the cropped avatar, then update the current user with it
                    val userId = viewModel.currentUserId.value!!
                    // Both live data start as LOADING, so the result observer sees a loading state
                    // before the upload has produced anything.
                    val userResult = MediatorLiveData<Resource<User>>()
                    userResult.value = Resource(ResourceStatus.LOADING, null, null)
                    val uploadResult = MediatorLiveData<Resource<String>>()
                    uploadResult.value = Resource(ResourceStatus.LOADING, null, null)
                    // The extension is taken from the path, e.g. ".../cropped.jpg" gives "jpg" and
                    // then "image/jpeg". With no extension, a null MIME type is passed on to the
                    // upload.
                    val fileExtension = MimeTypeMap.getFileExtensionFromUrl(resultUri.path)
                    val mimeType = if (fileExtension != null) {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                    } else {
                        null
                    }
                    val uploadMetadata = FileUploadMetadataResource(mimeType).result as LiveData<Resource<*>>
                    uploadResult.addSource(
                        uploadMetadata,
                        UriToFileObserver(uploadResult, uploadMetadata, resultUri, mimeType)
                    )
                    // userResult is fed only by uploadResult, so the user step waits for the
                    // upload chain to emit.
                    userResult.addSource(uploadResult, UserIdObserver(userResult, uploadResult, userId))
                    userResult.observe(
                        lifecycleOwner(),
                        ProfileDataResultObserver(this)
                    )
                }
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // verifyPermissions is false if any requested permission was denied.
                if (!PermissionUtils.verifyPermissions(*grantResults)) {
                    val shouldProvideRationale = StoragePermissions.storagePermissions.any {
                        shouldShowRequestPermissionRationale(it)
                    }
                    if (!shouldProvideRationale) {
                        (presenter as ProfileDataPresenter).showSnackbar(R.string.info_message_permissions_not_granted, 0)
                    } else {
                        (presenter as ProfileDataPresenter).showSnackbar(R.string.info_message_permissions_not_granted, 0)
                    }
                } else {
                    // Runs the stored task, which was built with the fragment and source URI to
                    // resume the crop.
                    StoragePermissions.pendingPermissionAction?.grant()
                }
                // Cleared whether permission was granted or denied, so a later grant cannot rerun
                // an old task.
                StoragePermissions.pendingPermissionAction = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Emissions with null data are skipped, so the form keeps what it already shows.
        viewModel.userLiveData.observe(lifecycleOwner()) {
            val user: User? = it?.data
            if (user != null) {
                (presenter as ProfileDataPresenter).profileView?.user = user
            }
        }
    }

    companion object {
        /**
         * Request codes that pair the launched activities with the branches of onActivityResult.
         */
        private const val REQUEST_CODE_PICK_IMAGE = 200
        private const val REQUEST_CODE_CROP = 203
        private const val MAX_IMAGE_WIDTH = 1024
        private const val MAX_IMAGE_HEIGHT = 1024
        const val MIN_CR0P_RESULT_WIDTH = 10
        const val MIN_CR0P_RESULT_HEIGHT = 10
    }
}
