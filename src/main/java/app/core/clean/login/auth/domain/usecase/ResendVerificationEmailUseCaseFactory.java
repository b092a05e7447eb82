package app.core.clean.login.auth.domain.usecase;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import login.domain.repository.LoginRepository;
import login.domain.usecases.ClearSessionUseCase;

/**
 * A new ClearSessionUseCase (the signed-in user id as a flow) on every get(); it is the last
 * argument of SessionViewModel.
 */
public final class ResendVerificationEmailUseCaseFactory implements Provider<ClearSessionUseCase> {
    private final Provider<LoginRepository> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public ResendVerificationEmailUseCaseFactory(
            Provider<LoginRepository> repositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ClearSessionUseCase get() {
        return new ClearSessionUseCase(repositoryProvider.get(), dispatcherProvider.get());
    }
}
