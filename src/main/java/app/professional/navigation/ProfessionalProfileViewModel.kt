package app.professional.navigation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import app.data.viewmodel.BaseViewModel
import app.common.NameFormatter
import app.data.repository.ProfessionalBioResource
import app.data.repository.ProfessionalRepository
import app.feed.model.SocialLink
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Avatar
import com.beldavik.old.core.data.local.model.Professional
import com.beldavik.old.core.data.local.model.ProfessionalBio

/**
 * ViewModel class for the professional profile view.
 * It provides the professional data, bio, social links and avatar.
 * It also provides a LiveData object that emits the formatted professional name.
 */
class ProfessionalProfileViewModel : BaseViewModel() {

    // This MutableLiveData holds the id of the professional for which the LiveData objects
    // (professional and bioResource) are switched.
    val professionalIdInput = MutableLiveData<String>()

    // The LiveData object that contains the professional data.
    val professional: LiveData<Resource<Professional>>

    // The LiveData object that contains the professional bio data.
    private val bioResource: LiveData<Resource<ProfessionalBio>>

    /**
     * The properties below are declared after this block because they map professional and
     * bioResource, which must be assigned here first.
     */
    init {
        // The LiveData objects (professional, bioResource) follow the current professionalId;
        // no professional is loaded for a null id.
        professional = Transformations.switchMap(professionalIdInput) {
            // A null id makes switchMap detach the previous source without adding a new one, so
            // professional keeps its last value and emits nothing new.
            it?.let {
                ProfessionalRepository.loadProfessional(it)
            }
        }

        // Unlike professional, there is no null check here: a ProfessionalBioResource is built for
        // every id set, and each new id replaces the previous source.
        bioResource = Transformations.switchMap(professionalIdInput) { ProfessionalBioResource(it).result }
    }

    // The LiveData object that emits the formatted professional name.
    val fullProfessional = Transformations.map(professional) { it?.data?.let { data -> NameFormatter.formatPerson(data, NameFormatter.NameStyle.FULL) } }

    /**
     * The avatar URL from the professional data.
     */
    val avatarUrl: LiveData<Uri?> = Transformations.map(professional) { it?.data?.avatarUrl }

    /**
     * The professional bio from the bioResource.
     */
    val bio: LiveData<String?> = Transformations.map(bioResource) { it?.data?.bio }

    /**
     * The professional position from the bioResource.
     */
    val position: LiveData<String?> = Transformations.map(bioResource) { it?.data?.position }

    /**
     * A list of social links from the bioResource, made by mapping the response data to
     * a list of SocialLink objects.
     */
    val socialLinks: LiveData<List<SocialLink>?> = Transformations.map(bioResource) { resourceBio ->
        resourceBio.data?.let { professionalBio ->
            val linksList = mutableListOf<SocialLink>()

            // Check if each social link value exists and is not empty, and add it to the list.
            professionalBio.instagram?.takeIf { it.toString().isNotEmpty() }?.let {
                // The order of these checks is the display order: Instagram, Twitter, Facebook,
                // YouTube, then LinkedIn. A value whose text form is empty is skipped.
                linksList.add(SocialLink(SocialLink.SocialPlatform.INSTAGRAM, it, null))
            }
            professionalBio.twitter?.takeIf { it.toString().isNotEmpty() }?.let {
                linksList.add(SocialLink(SocialLink.SocialPlatform.TWITTER, it, null))
            }
            professionalBio.facebook?.takeIf { it.toString().isNotEmpty() }?.let {
                linksList.add(SocialLink(SocialLink.SocialPlatform.FACEBOOK, it, null))
            }
            professionalBio.youtube?.takeIf { it.toString().isNotEmpty() }?.let {
                linksList.add(SocialLink(SocialLink.SocialPlatform.YOUTUBE, it, null))
            }
            professionalBio.linkedin?.takeIf { it.toString().isNotEmpty() }?.let {
                linksList.add(SocialLink(SocialLink.SocialPlatform.LINKEDIN, it, null))
            }

            // This list is empty when no link is set. The result is null only when the bio data is
            // null.
            linksList
        }
    }

    /**
     * The avatar data from the professional data.
     */
    val avatar: LiveData<Avatar?> = Transformations.map(professional) { it.data?.avatar }
}
