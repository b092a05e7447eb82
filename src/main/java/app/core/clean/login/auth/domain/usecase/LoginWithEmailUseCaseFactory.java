/*
 * Builds the email sign-in use case. It pairs a login repository with a maintenance-failure error
 * mapper, both read from their providers at each get().
 */
package app.core.clean.login.auth.domain.usecase;

import app.error.mapping.ErrorMapper;
import app.error.type.ServerMaintenanceFailure;
import javax.inject.Provider;
import login.domain.repository.LoginRepository;
import login.domain.usecases.EmailLoginUseCase;

/**
 * A new EmailLoginUseCase (sign in with email and password) on every get().
 */
public final class LoginWithEmailUseCaseFactory implements Provider<EmailLoginUseCase> {
    private final Provider<LoginRepository> repositoryProvider;
    private final Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider;

    public LoginWithEmailUseCaseFactory(
            Provider<LoginRepository> repositoryProvider,
            Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public EmailLoginUseCase get() {
        // Each call returns a distinct EmailLoginUseCase. Any sharing comes only from what the two
        // providers return.
        return new EmailLoginUseCase(repositoryProvider.get(), errorMapperProvider.get());
    }
}
