/*
 * Builds FetchAppConfig from three providers: the app repository, an error mapper yielding
 * NotFoundFailure, and a coroutine dispatcher. Each get() reads all three anew.
 */
package app.core.clean.login.splash.domain.usecase;

import app.error.mapping.ErrorMapper;
import app.error.type.NotFoundFailure;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import login.splash.domain.repository.AppRepository;
import login.splash.domain.usecases.FetchAppConfig;

/**
 * A new FetchAppConfig (fetch and store the app config) on every get().
 */
public final class GetAppConfigUseCaseFactory implements Provider<FetchAppConfig> {
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<ErrorMapper<NotFoundFailure>> errorMapperProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public GetAppConfigUseCaseFactory(
            Provider<AppRepository> appRepositoryProvider,
            Provider<ErrorMapper<NotFoundFailure>> errorMapperProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public FetchAppConfig get() {
        // The order is repository, mapper, dispatcher. The mapper's NotFoundFailure type sets
        // which failure this use case reports, unlike the maintenance failures of the login use
        // cases.
        return new FetchAppConfig(
                appRepositoryProvider.get(),
                errorMapperProvider.get(),
                dispatcherProvider.get());
    }
}
