/*
 * Builds a new CheckUserTosUseCase on each get call from a UserRepository and an ErrorMapper for
 * ApiVersionFailure, both taken from their providers at that moment.
 */
package app.di.repository;

import app.data.repository3.UserRepository;
import app.error.mapping.ErrorMapper;
import app.error.type.ApiVersionFailure;

import javax.inject.Provider;

public final class ItemRepositoryProvider implements Provider {
    public final Provider<UserRepository> sourceProvider;
    /**
     * Despite its name, this provider supplies the ApiVersionFailure ErrorMapper, not a cache.
     */
    public final Provider<ErrorMapper<ApiVersionFailure>> cacheProvider;

    public ItemRepositoryProvider(Provider<UserRepository> sourceProvider, Provider<ErrorMapper<ApiVersionFailure>> cacheProvider) {
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        UserRepository repo = this.sourceProvider.get();
        ErrorMapper<ApiVersionFailure> userErrorSolver = this.cacheProvider.get();
        // Constructor order is repository first, then mapper.
        return new CheckUserTosUseCase(repo, userErrorSolver);
    }
}
