/*
 * Each get() call yields a new SubscribeToCenterUseCase and calls every injected provider once.
 * Whether the repository, mapper and dispatcher are shared between instances depends on how those
 * providers are bound.
 */
package app.evtenor.subscription;

import app.error.mapping.ErrorMapper;
import app.error.type.UnknownFailure;
import app.repository.SubscriptionRepository;
import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds SubscribeToCenterUseCase from the subscription repository, an UnknownFailure mapper and
 * the CoroutineDispatcher provider. ResultHandlerFactory takes the same inputs.
 */
public final class SubscriptionDataFactory implements Provider {
    public final Provider<SubscriptionRepository> repositoryProvider;

    public final Provider<ErrorMapper<UnknownFailure>> resultProvider;

    public final Provider<CoroutineDispatcher> scopeProvider;

    public SubscriptionDataFactory(Provider<SubscriptionRepository> repositoryProvider,
                                   Provider<ErrorMapper<UnknownFailure>> resultProvider,
                                   Provider<CoroutineDispatcher> scopeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resultProvider = resultProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        // Arguments go in positional order: repository, mapper, dispatcher. The result is typed
        // Object because the class implements the raw Provider.
        return new SubscribeToCenterUseCase(repositoryProvider.get(), resultProvider.get(), scopeProvider.get());
    }
}
