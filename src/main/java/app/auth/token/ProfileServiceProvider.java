package app.auth.token;

import javax.inject.Provider;

import app.network.api.UserApi;

import p0.a0;

public final class ProfileServiceProvider implements Provider {
    public final Provider<a0> retrofitProvider;

    public ProfileServiceProvider(Provider<a0> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        a0 retrofit = this.retrofitProvider.get();
        UserApi create = retrofit.b(UserApi.class);
        // Returns retrofit.b(UserApi.class). A null result throws NullPointerException instead of
        // being injected, per the non-@Nullable contract.
        if (create != null) {
            return create;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
