/*
 * Starts a Jitsi Meet conference from a streaming record. It builds conference options from the
 * record's host, room and JWT token, turns off the meeting password and invite features, and
 * launches the Jitsi activity in the fragment's context.
 */
package admission.observers

import com.beldavik.bridge.data.remote.adapters.models.TimpStreaming
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import java.net.URL

class JitsiLaunchCoroutine(private val fragment: AdmissionFragment) : suspend (TimpStreaming) -> Unit {
    override suspend fun invoke(value: TimpStreaming) {
            // requireContext throws if the fragment is not attached, so this must run while it is.
            val context = fragment.requireContext()
            val options = JitsiMeetConferenceOptions.Builder()
                .setServerURL(URL("https://${value.url}"))
                .apply {
                    // setSubject is called only when the loaded activity state has a name.
                    fragment.viewModel.activityState.value?.data?.name?.let { setSubject(it) }
                }
                .setRoom(value.roomName)
                .setToken(value.tokenJWT)
                .setFeatureFlag("meeting-password.enabled", false)
                .setFeatureFlag("invite.enabled", false)
                .setWelcomePageEnabled(true)
                .build()
            JitsiMeetActivity.launch(context, options)
    }
}
