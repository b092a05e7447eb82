package app.data.repository2;

import app.network.api.EvteNorApi;

import com.beldavik.cleanarch.core.data.repositories.EvteNorRepositoryImpl;

import javax.inject.Provider;

/**
 * Creates a new EvteNorRepositoryImpl per call, so whether the EvteNorApi is shared
 * depends only on its provider.
 */
public final class EvteNorRepositoryFactory implements Provider {
    public final Provider<EvteNorApi> repositoryProvider;

    public EvteNorRepositoryFactory(Provider<EvteNorApi> provider) {
        this.repositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new EvteNorRepositoryImpl(this.repositoryProvider.get());
    }

}
