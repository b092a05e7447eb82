/*
 * Builds GoogleLoginUseCase. It pairs a login repository with a maintenance-failure error mapper,
 * both read from their providers each time get() runs.
 */
package app.core.clean.login.auth.domain.usecase;

import app.error.mapping.ErrorMapper;
import app.error.type.ServerMaintenanceFailure;
import javax.inject.Provider;
import login.domain.repository.LoginRepository;
import login.domain.usecases.GoogleLoginUseCase;

/**
 * A new GoogleLoginUseCase (sign in with a Google account) on every get().
 */
public final class LoginWithGoogleUseCaseFactory implements Provider<GoogleLoginUseCase> {
    private final Provider<LoginRepository> repositoryProvider;
    private final Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider;

    public LoginWithGoogleUseCaseFactory(
            Provider<LoginRepository> repositoryProvider,
            Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public GoogleLoginUseCase get() {
        // Each call returns a distinct use case. Any sharing comes only from what the two
        // providers return.
        return new GoogleLoginUseCase(repositoryProvider.get(), errorMapperProvider.get());
    }
}
