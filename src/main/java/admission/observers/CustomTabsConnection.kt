/*
 * Service connection passed to the Custom Tabs bind call; once connected, it warms up the browser
 * process and opens a new session with a default callback.
 */
package admission.observers

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

internal class CustomTabsConnection(
    private val fragment: AdmissionFragment
) : CustomTabsServiceConnection() {

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        // warmup takes a flags value, and 0 passes no flags.
        client.warmup(0L)
        client.newSession(SessionCallback())
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    private class SessionCallback : CustomTabsCallback()
}
