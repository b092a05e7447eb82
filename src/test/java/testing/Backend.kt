package testing

import app.di.component.AppComponent
import backend.BackendServer
import com.beldavik.cleanarch.DaggerApp
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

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

    /** Signs in through the app's own graph, as the login screen does (the seeded user by default). */
    fun signIn(email: String = "user@example.com", password: String = "secret123") = runBlocking {
        ((RuntimeEnvironment.getApplication() as DaggerApp).appComponent as AppComponent.LegacyApiInjectorImpl).outer
            .authRepositoryProvider.get().signInWithEmailAndPassword(email, password)
    }
}
