/*
 * Builds the sign-up use case from the user repository and an error mapper that yields
 * ApiVersionFailure. Both are read from their providers at each get().
 */
package app.core.clean.login.auth.domain.usecase;

import app.data.repository3.UserRepository;
import app.error.mapping.ErrorMapper;
import app.error.type.ApiVersionFailure;
import javax.inject.Provider;
import login.domain.usecases.CreateNewUser;

/**
 * A new CreateNewUser (sign-up, POST users) on every get().
 */
public final class FetchUserUseCaseFactory implements Provider<CreateNewUser> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ErrorMapper<ApiVersionFailure>> errorMapperProvider;

    public FetchUserUseCaseFactory(
            Provider<UserRepository> userRepositoryProvider,
            Provider<ErrorMapper<ApiVersionFailure>> errorMapperProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public CreateNewUser get() {
        // The repository comes before the mapper, matching CreateNewUser's constructor order.
        return new CreateNewUser(userRepositoryProvider.get(), errorMapperProvider.get());
    }
}
