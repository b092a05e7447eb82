package app.di.repository;

import app.data.repository3.SessionRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class LocalSourceProvider implements Provider {
    public final Provider<SessionRepository> sourceProvider;
    public final Provider<CoroutineDispatcher> scopeProvider;

    public LocalSourceProvider(Provider<SessionRepository> sourceProvider, Provider<CoroutineDispatcher> scopeProvider) {
        this.sourceProvider = sourceProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Builds a new GetDeviceUseCase on each call. The constructor takes the SessionRepository
     * first, then the CoroutineDispatcher from scopeProvider.
     */
    @Override
    public Object get() {
        SessionRepository repo = this.sourceProvider.get();
        CoroutineDispatcher coroutineScope = this.scopeProvider.get();
        return new GetDeviceUseCase(repo, coroutineScope);
    }
}
