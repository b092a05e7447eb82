package app.auth.token;

import javax.inject.Provider;

import app.network.api.EvteNorApi;

import retrofit2.Retrofit;

public final class BranchServiceProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public BranchServiceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        EvteNorApi create = retrofit.create(EvteNorApi.class);
        // Returns retrofit.create(EvteNorApi.class). A null result throws NullPointerException
        // here, so the non-@Nullable contract never hands out null.
        if (create != null) {
            return create;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
