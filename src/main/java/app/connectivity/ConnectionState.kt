/*
 * Two-value connectivity status that ConnectivityLiveData maps each boolean reading onto.
 */
package app.connectivity

enum class ConnectionState {
    Connected, Disconnected
}
