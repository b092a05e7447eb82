/*
 * Button action that asks the admission fragment to join the online session when invoked.
 */
package admission.observers

import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

class JoinOnlineSessionAction(private val fragment: AdmissionFragment) : () -> Unit {
    override fun invoke() {
        fragment.joinOnlineSession()
    }
}
