/*
 * Supplies a TimpApi implementation on demand by taking a Retrofit instance from an injected
 * provider and building the service interface from it. Both the Retrofit instance and the created
 * service are checked for null before the service is returned.
 */
package app.di.retrofit;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class RetrofitServiceProvider implements Provider<TimpApi> {
    public final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TimpApi get() {
        // A Retrofit instance is fetched and create is called on every get, so this class itself
        // keeps no cached service between calls.
        Retrofit retrofit = retrofitProvider.get();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        TimpApi service = retrofit.create(TimpApi.class);
        // Fails with this message instead of returning null to the caller.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
