/*
 * Handles a tap on a notification row by observing an update resource for the tapped notification,
 * tied to the fragment's view lifecycle. The holder's adapter position indexes the view model's
 * current notification list, and the entity's id builds a NotificationResource whose result feeds
 * a NotificationUpdateObserver for that same position.
 */
package app.notifications


import app.network.result.Resource
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.old.core.data.local.model.Notification
import com.beldavik.old.main.notifications.NotificationListFragment
import app.data.repository.NotificationResource
import app.data.resource.ValueLiveData

class ItemClickHandler(private val fragment: NotificationListFragment):
    (RecyclerView.ViewHolder) -> Unit {

    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.adapterPosition.let { position ->
            val resourceLiveData = fragment.viewModel.notificationsData.value
                ?.let {
                    it[position]?.let { entity ->
                        val id = entity.id
                        if (id != null) {
                            NotificationResource(id).result
                        } else
                            null
                    }
                } ?: run { ValueLiveData<Resource<Notification>>() }
            resourceLiveData.observe(
                fragment.viewLifecycleOwner,
                NotificationUpdateObserver(fragment, position)
            )
        }
    }
}
