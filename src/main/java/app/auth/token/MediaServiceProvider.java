/*
 * Supplies a SubscriptionService client for injection. Each get call takes a Retrofit from
 * retrofitProvider and creates the interface implementation from it, with nothing cached in this
 * class.
 */
package app.auth.token;

import javax.inject.Provider;

import app.data.remote.SubscriptionService;

import retrofit2.Retrofit;

public final class MediaServiceProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public MediaServiceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * get returns Object because the class implements the raw Provider type, so callers must cast
     * the result to SubscriptionService.
     */
    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        SubscriptionService create = retrofit.create(SubscriptionService.class);
        // Returns retrofit.create(SubscriptionService.class). A null result throws NullPointerException
        // here, so the non-@Nullable contract never hands out null.
        if (create != null) {
            return create;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
