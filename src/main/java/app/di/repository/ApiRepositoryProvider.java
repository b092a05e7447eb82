package app.di.repository;

import app.error.mapping.ErrorMapper;
import app.error.type.LoginRequiredFailure;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import login.domain.repository.LoginRepository;

public final class ApiRepositoryProvider implements Provider {
    public final Provider<LoginRepository> apiProvider;
    public final Provider<ErrorMapper<LoginRequiredFailure>> cacheProvider;
    public final Provider<CoroutineDispatcher> scopeProvider;

    public ApiRepositoryProvider(Provider<LoginRepository> apiProvider, Provider<ErrorMapper<LoginRequiredFailure>> cacheProvider, Provider<CoroutineDispatcher> scopeProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Builds a new LogOutUseCase on each call. cacheProvider supplies the ErrorMapper for
     * LoginRequiredFailure, not a cache. The arguments go repository, mapper, then the CoroutineDispatcher from
     * scopeProvider.
     */
    @Override
    public Object get() {
        LoginRepository repo = this.apiProvider.get();
        ErrorMapper<LoginRequiredFailure> cache = this.cacheProvider.get();
        CoroutineDispatcher coroutineScope = this.scopeProvider.get();
        return new LogOutUseCase(repo, cache, coroutineScope);
    }
}
