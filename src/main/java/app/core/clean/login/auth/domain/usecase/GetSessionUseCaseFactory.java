/*
 * Builds the use case that stores a received token. On each get() it asks for a login repository
 * and a maintenance-failure error mapper.
 */
package app.core.clean.login.auth.domain.usecase;

import app.error.mapping.ErrorMapper;
import app.error.type.ServerMaintenanceFailure;
import javax.inject.Provider;
import login.domain.repository.LoginRepository;
import login.domain.usecases.SaveReceivedTokenUseCase;

/**
 * A new SaveReceivedTokenUseCase (store the token of a magic link) on every get().
 */
public final class GetSessionUseCaseFactory implements Provider<SaveReceivedTokenUseCase> {
    private final Provider<LoginRepository> repositoryProvider;
    private final Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider;

    public GetSessionUseCaseFactory(
            Provider<LoginRepository> repositoryProvider,
            Provider<ErrorMapper<ServerMaintenanceFailure>> errorMapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public SaveReceivedTokenUseCase get() {
        // The repository and mapper are fetched fresh on every call, so this class itself keeps no
        // state besides its two providers.
        return new SaveReceivedTokenUseCase(repositoryProvider.get(), errorMapperProvider.get());
    }
}
