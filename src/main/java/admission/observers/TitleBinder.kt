/*
 * Sets the toolbar title to the given string, null included; nothing happens when the holder has
 * no toolbar.
 */
package admission.observers

import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

class TitleBinder(private val holder: AdmissionFragment.ContentHolder) : (String?) -> Unit {

    override fun invoke(it: String?) {
        this.holder.toolbar?.title = it
    }
}
