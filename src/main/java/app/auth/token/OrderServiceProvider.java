/*
 * Supplies a SessionApi client for injection. Each get call takes a Retrofit from retrofitProvider
 * and creates the interface implementation from it, with nothing cached here.
 */
package app.auth.token;

import javax.inject.Provider;

import app.network.api.SessionApi;

import retrofit2.Retrofit;

public final class OrderServiceProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public OrderServiceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Since Provider is used raw, get is typed Object and callers cast the result to SessionApi.
     */
    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        SessionApi create = retrofit.create(SessionApi.class);
        // Returns retrofit.create(SessionApi.class). A null result throws NullPointerException instead
        // of being injected, per the non-@Nullable contract.
        if (create != null) {
            return create;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
