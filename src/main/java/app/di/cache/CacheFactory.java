/*
 * Creates a new PrivacyViewModel per get call, handing it the GetCenterPrivacyUseCase that
 * cacheStoreProvider returns; that provider decides whether the use case is shared.
 */
package app.di.cache;

import app.payment.di.GetCenterPrivacyUseCase;

import javax.inject.Provider;

public final class CacheFactory implements Provider {
    public final Provider<GetCenterPrivacyUseCase> cacheStoreProvider;

    public CacheFactory(Provider<GetCenterPrivacyUseCase> provider) {
        this.cacheStoreProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new PrivacyViewModel(this.cacheStoreProvider.get());
    }
}
