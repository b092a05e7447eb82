/*
 * Defers an image crop until a permission request is granted, then crops the held Uri.
 */
package app.profile.data

import android.net.Uri
import com.beldavik.old.main.account.profile.profileData.ProfileDataFragment
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class ProfileImageUpdateTask(target: ProfileDataFragment, private val imageUri: Uri) : GrantableRequest {

    /**
     * The fragment is held weakly so a pending request does not keep it alive, and grant does
     * nothing once it is gone.
     */
    private val target = WeakReference<ProfileDataFragment>(target)

    override fun grant() {
        target.get()?.startImageCrop(imageUri)
    }
}
