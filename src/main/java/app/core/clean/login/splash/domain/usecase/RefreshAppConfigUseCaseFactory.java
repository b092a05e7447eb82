/*
 * Builds GetAppConfigUseCase from the app repository and a coroutine dispatcher, both read from
 * their providers at each get().
 */
package app.core.clean.login.splash.domain.usecase;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import login.splash.domain.repository.AppRepository;
import login.splash.domain.usecases.GetAppConfigUseCase;

/**
 * A new GetAppConfigUseCase (the cached app config) on every get().
 */
public final class RefreshAppConfigUseCaseFactory implements Provider<GetAppConfigUseCase> {
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public RefreshAppConfigUseCaseFactory(
            Provider<AppRepository> appRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public GetAppConfigUseCase get() {
        // No error mapper is involved here, unlike FetchAppConfig, and every call yields a
        // separate use case.
        return new GetAppConfigUseCase(appRepositoryProvider.get(), dispatcherProvider.get());
    }
}
