/*
 * Watches a stream of Resource<Center> values and shows each loaded center's name as the holder's
 * title.
 */
package app.notifications

import androidx.lifecycle.Observer
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Center

internal class CenterNameObserver<T>(private val holder: NotificationViewHolder) : Observer<T> {
  override fun onChanged(t: T) { (t as Resource<Center>?)?.data?.let { holder.title.text = it.name } }
}
