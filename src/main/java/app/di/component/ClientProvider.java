package app.di.component;

import f0.a.e0;
import f0.a.r0;

import java.util.Objects;

import javax.inject.Provider;

public final class ClientProvider implements Provider {

    public static final class Holder {
        public static final ClientProvider INSTANCE = new ClientProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        e0 scope = r0.b_4;
        // A null static field throws NullPointerException at injection time instead of reaching
        // consumers.
        Objects.requireNonNull(scope, "Cannot return null from a non-@Nullable @Provides method");
        return scope;
    }

}
