/*
 * Builds a new PerformLogOutUseCase on each get call. It combines a GetDeviceUseCase, a
 * LogOutUseCase and a CoroutineDispatcher, each taken from its provider at that moment.
 */
package app.di.repository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class CombinedRepositoryProvider implements Provider {
    public final Provider<GetDeviceUseCase> firstProvider;
    public final Provider<LogOutUseCase> secondProvider;
    /**
     * Despite its name, this provider supplies a CoroutineDispatcher, not a scope.
     */
    public final Provider<CoroutineDispatcher> scopeProvider;

    public CombinedRepositoryProvider(Provider<GetDeviceUseCase> firstProvider, Provider<LogOutUseCase> secondProvider, Provider<CoroutineDispatcher> scopeProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        GetDeviceUseCase firstRepo = this.firstProvider.get();
        LogOutUseCase secondRepo = this.secondProvider.get();
        CoroutineDispatcher coroutineScope = this.scopeProvider.get();
        // Constructor order is device use case, log-out use case, then dispatcher.
        return new PerformLogOutUseCase(firstRepo, secondRepo, coroutineScope);
    }
}
