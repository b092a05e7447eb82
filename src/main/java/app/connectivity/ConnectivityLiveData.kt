/*
 * Exposes network connectivity as lifecycle-aware LiveData. While it has active observers, it
 * collects ConnectivityMonitor's boolean flow and sets Connected or Disconnected. When the last
 * observer leaves, it cancels that collection, which unregisters the system callback.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

class ConnectivityLiveData(context: Context) : MutableLiveData<ConnectionState>(), CoroutineScope {
    /**
     * The Main dispatcher is needed because assigning value directly is only allowed on the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val monitor: ConnectivityMonitor
    private var job: Job? = null

    init {
        val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        monitor = ConnectivityMonitor(connectivityManager)
    }

    override fun onActive() {
        job = monitor.connectivityFlow.onEach {
            this.value = if (it) {
                ConnectionState.Connected
            } else {
                ConnectionState.Disconnected
            }
        }.launchIn(this)
    }

    override fun onInactive() {
        job?.cancel()
    }
}
