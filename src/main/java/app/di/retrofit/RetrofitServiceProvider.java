package app.di.retrofit;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class RetrofitServiceProvider implements Provider<ApiService> {
    public final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        Retrofit retrofit = retrofitProvider.get();
        Intrinsics.f(retrofit, "retrofit");
        ApiService service = retrofit.create(ApiService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
