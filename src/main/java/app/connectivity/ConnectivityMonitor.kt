/*
 * Wraps ConnectivityManager's network callback in a cold callbackFlow of booleans. Each collection
 * emits whether any network exists, then registers a ConnectivityCallback for later changes,
 * unregistering it when collection is cancelled.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

class ConnectivityMonitor(private val connectivityManager: ConnectivityManager) {
    val connectivityFlow = callbackFlow {
        val connectivityCallback = ConnectivityCallback(this)

        //Take current connectivity state
        val hasNetworks = connectivityManager.allNetworks.isNotEmpty()
        // Sent before registering, so collectors get a value even if no callback ever fires.
        trySendBlocking(hasNetworks)

        val requestBuilder = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(requestBuilder, connectivityCallback)

        //Remove observer when it's cancelled.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(connectivityCallback)
        }
    }
}
