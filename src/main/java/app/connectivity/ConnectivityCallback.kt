package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Pushes true or false into the flow that owns this callback.
 */
class ConnectivityCallback(private val producer: ProducerScope<Boolean>) :
    ConnectivityManager.NetworkCallback() {

    private val networks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        networks.add(network)
        // Callbacks arrive off the main thread, so the value is sent with trySendBlocking.
        producer.trySendBlocking(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        networks.remove(network)
        // Sends false only when no network is still up.
        producer.trySendBlocking(networks.isNotEmpty())
    }
}
