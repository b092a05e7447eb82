package app.auth.token;

import javax.inject.Provider;

import app.data.remote.SubscriptionService;

import p0.a0;

public final class MediaServiceProvider implements Provider {
    public final Provider<a0> retrofitProvider;

    public MediaServiceProvider(Provider<a0> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        a0 retrofit = this.retrofitProvider.get();
        SubscriptionService create = retrofit.b(SubscriptionService.class);
        // Returns retrofit.b(SubscriptionService.class). A null result throws NullPointerException
        // here, so the non-@Nullable contract never hands out null.
        if (create != null) {
            return create;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
