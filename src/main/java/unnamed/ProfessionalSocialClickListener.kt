package unnamed

import android.view.View
import app.feed.model.SocialLink
import com.beldavik.old.main.discover.evteNor.activities.activityGroups.professional.ProfessionalFragment

/**
 * Opens a professional's social link; kind is the platform's ordinal (Instagram, Facebook,
 * Twitter, YouTube, LinkedIn) and picks the app to open it in, falling back to any viewer.
 */
class ProfessionalSocialClickListener(
    private val kind: Int,
    private val socialLink: SocialLink,
    private val view: ProfessionalFragment.ProfessionalView
) : View.OnClickListener {

    override fun onClick(v: View) {
        val packageId = when (kind) {
            0 -> "com.instagram.android"
            1 -> "com.facebook.katana"
            2 -> "com.twitter.android"
            3 -> "com.google.android.youtube"
            4 -> "com.linkedin.android"
            else -> null
        }
        (view.source as ProfessionalFragment).openLink(socialLink.url, packageId)
    }
}
