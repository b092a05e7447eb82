package app.di.repository;

import app.data.repository3.SessionRepository;

import f0.a.e0;

import javax.inject.Provider;

public final class LocalSourceProvider implements Provider {
    public final Provider<SessionRepository> sourceProvider;
    public final Provider<e0> scopeProvider;

    public LocalSourceProvider(Provider<SessionRepository> sourceProvider, Provider<e0> scopeProvider) {
        this.sourceProvider = sourceProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Builds a new GetDeviceUseCase on each call. The constructor takes the SessionRepository
     * first, then the e0 from scopeProvider.
     */
    @Override
    public Object get() {
        SessionRepository repo = this.sourceProvider.get();
        e0 coroutineScope = this.scopeProvider.get();
        return new GetDeviceUseCase(repo, coroutineScope);
    }
}
