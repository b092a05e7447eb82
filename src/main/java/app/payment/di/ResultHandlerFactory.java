/*
 * Each get() makes a new GetEvteNorSubscription from one repository, one UnknownFailure mapper and
 * one CoroutineDispatcher, all resolved afresh on that call.
 */
package app.payment.di;

import app.error.mapping.ErrorMapper;
import app.error.type.UnknownFailure;
import app.repository.SubscriptionRepository;
import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds GetEvteNorSubscription, the use case CompositeFactory wraps. It takes the same
 * three inputs as SubscriptionDataFactory but yields a different use case.
 */
public final class ResultHandlerFactory implements Provider {
    public final Provider<SubscriptionRepository> repositoryProvider;

    public final Provider<ErrorMapper<UnknownFailure>> resultProvider;

    public final Provider<CoroutineDispatcher> scopeProvider;

    public ResultHandlerFactory(Provider<SubscriptionRepository> repositoryProvider,
                                Provider<ErrorMapper<UnknownFailure>> resultProvider,
                                Provider<CoroutineDispatcher> scopeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resultProvider = resultProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        // Positional order is repository, mapper, dispatcher. Because the class implements raw
        // Provider, the instance is returned as Object and the caller must cast it.
        return new GetEvteNorSubscription(repositoryProvider.get(), resultProvider.get(), scopeProvider.get());
    }
}
