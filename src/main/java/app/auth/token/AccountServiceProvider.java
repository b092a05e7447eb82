/*
 * Supplies an AppSettingsApi client for injection. Each get call takes a Retrofit from
 * retrofitProvider and creates the interface implementation from it, with nothing cached in this
 * class.
 */
package app.auth.token;

import javax.inject.Provider;

import app.network.api.AppSettingsApi;

import retrofit2.Retrofit;

public final class AccountServiceProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public AccountServiceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * get returns Object because the class implements the raw Provider type, so callers cast the
     * result to AppSettingsApi.
     */
    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        AppSettingsApi create = retrofit.create(AppSettingsApi.class);
        // Returns retrofit.create(AppSettingsApi.class). A null result throws NullPointerException
        // instead of being injected, per the non-@Nullable contract.
        if (create != null) {
            return create;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
