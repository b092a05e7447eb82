/*
 * On each comment change, stops bookingState from following signUpTrigger and restarts the
 * subscription lookup under a fresh EvteNorResultObserver.
 */
package admission.observers

import androidx.lifecycle.Observer

class CommentObserver(val parent: SignUpStateHolder) : Observer<String?> {
    override fun onChanged(s: String?) {
        parent.viewModel.also {
            it.bookingState.removeSource(it.signUpTrigger)
            // Removed before re-adding because addSource rejects a source already registered with
            // a different observer.
            it.bookingState.removeSource(it.subscriptionLiveData)
            it.bookingState.addSource(it.subscriptionLiveData, EvteNorResultObserver(this))
        }
    }

}
