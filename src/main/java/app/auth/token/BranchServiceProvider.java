package app.auth.token;

import javax.inject.Provider;

import app.network.api.EvteNorApi;

import p0.a0;

public final class BranchServiceProvider implements Provider {
    public final Provider<a0> retrofitProvider;

    public BranchServiceProvider(Provider<a0> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        a0 retrofit = this.retrofitProvider.get();
        EvteNorApi create = retrofit.b(EvteNorApi.class);
        // Returns retrofit.b(EvteNorApi.class). A null result throws NullPointerException
        // here, so the non-@Nullable contract never hands out null.
        if (create != null) {
            return create;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
