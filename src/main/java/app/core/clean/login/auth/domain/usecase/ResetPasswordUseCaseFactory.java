/*
 * Builds PasswordRequest from the login repository and a maintenance-failure error mapper. Both
 * are read from their providers at each get().
 */
package app.core.clean.login.auth.domain.usecase;

import app.error.mapping.ErrorMapper;
import app.error.type.ServerMaintenanceFailure;
import javax.inject.Provider;
import login.domain.repository.LoginRepository;
import login.domain.usecases.PasswordRequest;

/**
 * A new PasswordRequest (request a password reset mail) on every get().
 */
public final class ResetPasswordUseCaseFactory implements Provider<PasswordRequest> {
    private final Provider<LoginRepository> repositoryProvider;
    private final Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider;

    public ResetPasswordUseCaseFactory(
            Provider<LoginRepository> repositoryProvider,
            Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public PasswordRequest get() {
        // The repository is passed first and the mapper second, and no instance is kept between
        // calls.
        return new PasswordRequest(repositoryProvider.get(), errorMapperProvider.get());
    }
}
