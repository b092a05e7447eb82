/*
 * Pairs a social platform with its link. The three-argument constructor accepts a label but does
 * not keep it.
 */
package app.feed.model

import android.net.Uri

class SocialLink(val platform: SocialPlatform, val url: Uri) {
    constructor(platform: SocialPlatform, url: Uri, label: String?) : this(platform, url)
    enum class SocialPlatform{
        INSTAGRAM,
        FACEBOOK,
        TWITTER,
        YOUTUBE,
        LINKEDIN,
    }
}
