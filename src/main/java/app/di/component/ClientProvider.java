/*
 * Supplies the coroutine IO dispatcher from Dispatchers.getIO and throws a NullPointerException
 * instead of returning null.
 */
package app.di.component;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

import javax.inject.Provider;

public final class ClientProvider implements Provider {

    /**
     * The provider keeps no state, so one shared instance is enough.
     */
    public static final class InstanceHolder {
        public static final ClientProvider INSTANCE = new ClientProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        CoroutineDispatcher scope = Dispatchers.getIO();
        Objects.requireNonNull(scope, "Cannot return null from a non-@Nullable @Provides method");
        return scope;
    }

}
