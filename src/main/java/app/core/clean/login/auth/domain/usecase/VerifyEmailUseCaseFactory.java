/*
 * Builds EmailVerificationRepository from the login repository and a maintenance-failure error
 * mapper. Both are taken from their providers each time get() runs.
 */
package app.core.clean.login.auth.domain.usecase;

import app.error.mapping.ErrorMapper;
import app.error.type.ServerMaintenanceFailure;
import javax.inject.Provider;
import login.domain.repository.LoginRepository;
import login.domain.usecases.EmailVerificationRepository;

/**
 * A new EmailVerificationRepository (resend the verification mail) on every get().
 */
public final class VerifyEmailUseCaseFactory implements Provider<EmailVerificationRepository> {
    private final Provider<LoginRepository> repositoryProvider;
    private final Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider;

    public VerifyEmailUseCaseFactory(
            Provider<LoginRepository> repositoryProvider,
            Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public EmailVerificationRepository get() {
        // Despite its type name, this object is built like the other use cases here, from a
        // repository and a mapper.
        return new EmailVerificationRepository(repositoryProvider.get(), errorMapperProvider.get());
    }
}
