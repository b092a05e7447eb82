/*
 * Builds GetSessionUseCase from the login repository and a coroutine dispatcher. Both are read
 * from their providers at each get().
 */
package app.core.clean.login.splash.domain.usecase;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import login.domain.repository.LoginRepository;
import login.splash.domain.usecases.GetSessionUseCase;

/**
 * A new GetSessionUseCase (the signed-in user id) on every get().
 */
public final class CheckSessionUseCaseFactory implements Provider<GetSessionUseCase> {
    private final Provider<LoginRepository> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public CheckSessionUseCaseFactory(
            Provider<LoginRepository> repositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public GetSessionUseCase get() {
        // Unlike the login use cases, this one takes a dispatcher instead of an error mapper.
        return new GetSessionUseCase(repositoryProvider.get(), dispatcherProvider.get());
    }
}
