/*
 * Supplies the password recovery use case to SessionViewModel. get() reads the login repository
 * and the maintenance-failure error mapper from their providers, then builds a
 * SendRecoverPasswordUseCase with the repository first.
 */
package app.core.clean.login.auth.domain.usecase;

import app.error.mapping.ErrorMapper;
import app.error.type.ServerMaintenanceFailure;
import javax.inject.Provider;
import login.domain.repository.LoginRepository;
import login.domain.usecases.SendRecoverPasswordUseCase;

/**
 * A new SendRecoverPasswordUseCase (request a password reset mail) on every get(); it is the
 * fifth argument of SessionViewModel.
 */
public final class CreateAccountUseCaseFactory implements Provider<SendRecoverPasswordUseCase> {
    private final Provider<LoginRepository> repositoryProvider;
    private final Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider;

    public CreateAccountUseCaseFactory(
            Provider<LoginRepository> repositoryProvider,
            Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public SendRecoverPasswordUseCase get() {
        // Nothing is kept between calls. Two calls give two use cases, which share a repository
        // only if its provider hands out the same one.
        return new SendRecoverPasswordUseCase(repositoryProvider.get(), errorMapperProvider.get());
    }
}
