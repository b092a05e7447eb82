/*
 * Observes the status of a notification list operation and drives the fragment's loading
 * indicator, error display and removal snackbar. Loading shows the indicator; an error hides it
 * and passes the resource's error to showError; success hides it, shows the list-removed message
 * and asks the current session listing's refresh callback to reload the list.
 */
package app.notifications



import app.data.resource.ResourceStatus
import app.network.result.Resource
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.beldavik.apilates.R
import com.beldavik.old.main.notifications.NotificationListFragment
import com.beldavik.old.main.notifications.NotificationListFragment.NotificationListView

class NotificationStateObserver<T>(private val fragment: NotificationListFragment): Observer<Resource<T>?> {

    override fun onChanged(resource: Resource<T>?) {
        // A null resource or a null status is ignored, leaving the view as it was.
        resource?.status?.let { status ->
            when (status) {
                ResourceStatus.LOADING -> {
                    fragment.viewContract<NotificationListView>().showLoading()
                }
                ResourceStatus.ERROR -> {
                    fragment.viewContract<NotificationListView>().hideLoading()
                    fragment.viewContract<NotificationListView>().showError(resource.error)
                }
                ResourceStatus.SUCCESS -> {
                    fragment.viewContract<NotificationListView>().hideLoading()
                    Snackbar.make(
                        fragment.requireView(), R.string.notification_list_message_removed,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    // Nothing is refreshed while no listing or refresh callback is set.
                    fragment.viewModel.sessionListing.value?.refreshCallback?.refresh()
                }
            }
        }
    }
}
