/*
 * Shows the cancellation policy text and its layout when the string is non-empty. For null or
 * empty input it hides the layout and leaves the previous text in the view.
 */
package admission.observers

import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

class CancelPolicyBinder(private val holder: AdmissionFragment.ContentHolder) : (String?) -> Unit {

    override fun invoke(value: String?) {
        if (value != null && value.length > 0) {
            this.holder.cancelPolicyText.setText(value)
            this.holder.cancelPolicyLayout.setVisibility(android.view.View.VISIBLE)
        } else {
            this.holder.cancelPolicyLayout.setVisibility(android.view.View.GONE)
        }
    }
}
