package testing

import backend.BackendServer

/**
 * The backend stand-in, started in-process on the port the app's api_url names, with a fresh
 * state for each test class that calls [start].
 */
object Backend {
    private var server: BackendServer? = null

    fun start(): BackendServer {
        server?.stop()
        return BackendServer.start(8484).also { server = it }
    }

    fun stop() {
        server?.stop()
        server = null
    }
}
