/*
 * Observes the result of an update on one notification row and reflects it in the fragment.
 * Loading shows the fragment's loading indicator, and both outcomes hide it. The position given at
 * construction is the row that is redrawn when the request fails with a bad request; any other
 * error goes to the view's error display. On success it shows the removal snackbar and cancels the
 * system notification whose integer id matches the returned notification's id.
 */
package app.notifications




import app.network.result.ApiError.ErrorCode
import app.data.resource.ResourceStatus
import app.network.result.Resource
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Notification
import com.beldavik.old.main.notifications.NotificationListFragment
import com.beldavik.old.main.notifications.NotificationListFragment.NotificationListView

class NotificationUpdateObserver<T>(
    private val fragment: NotificationListFragment,
    private val position: Int
): Observer<Resource<T>?> {

    override fun onChanged(resource: Resource<T>?) {
        resource?.status?.let { status ->
            when (status) {
                ResourceStatus.LOADING -> {
                    fragment.viewContract<NotificationListView>().showLoading()
                }
                ResourceStatus.ERROR -> {
                    fragment.viewContract<NotificationListView>().hideLoading()
                    // On ERROR the resource must carry an error, or the !! throws.
                    resource.error!!.let { error ->
                        if (error.type === ErrorCode.BAD_REQUEST) {
                            // A bad request only rebinds this row and shows no error message.
                            fragment.adapter.notifyItemChanged(position)
                        } else {
                            fragment.viewContract<NotificationListView>().showError(resource.error)
                        }
                    }
                }
                ResourceStatus.SUCCESS -> {
                    fragment.viewContract<NotificationListView>().hideLoading()
                    Snackbar.make(fragment.requireView(), R.string.notification_message_removed,
                        Snackbar.LENGTH_SHORT).show()
                    // Cancel the matching system notification
                    val id = (resource.data as Notification?)?.id
                    // data must be a Notification or null, or the cast above throws;
                    // NotificationManager ids are integers, so the string id is converted before
                    // cancelling.
                    val manager = fragment.activity?.getSystemService(Context.NOTIFICATION_SERVICE)
                            as NotificationManager?
                    id?.toIntOrNull()?.let {
                        // Runs only when the id parses as an Int and the activity is present: "42"
                        // cancels system notification 42, while "4a" or a null id cancels nothing.
                        manager?.cancel(it)
                    }
                }
            }
        }
    }
}
