/*
 * Each get() builds a new GetEvteNorSubscriptionIfLogged from fresh calls to all three providers.
 * The subscription use case it takes is the same type that ResultHandlerFactory constructs.
 */
package app.payment.di;

import app.error.mapping.ErrorMapper;
import app.error.type.UnknownFailure;
import login.splash.domain.usecases.GetSessionUseCase;

import javax.inject.Provider;

/**
 * Builds GetEvteNorSubscriptionIfLogged. It wraps GetEvteNorSubscription together
 * with GetSessionUseCase and an UnknownFailure mapper.
 */
public final class CompositeFactory implements Provider {
    /**
     * Supplies GetEvteNorSubscription, whose value becomes the first constructor argument.
     */
    public final Provider<GetEvteNorSubscription> presenterProvider;

    public final Provider<GetSessionUseCase> lookupProvider;

    public final Provider<ErrorMapper<UnknownFailure>> scopeProvider;

    public CompositeFactory(Provider<GetEvteNorSubscription> presenterProvider,
                            Provider<GetSessionUseCase> lookupProvider,
                            Provider<ErrorMapper<UnknownFailure>> scopeProvider) {
        this.presenterProvider = presenterProvider;
        this.lookupProvider = lookupProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        // Argument order is the subscription use case, then the session use case, then the
        // UnknownFailure mapper. The result is returned as Object.
        return new GetEvteNorSubscriptionIfLogged(presenterProvider.get(), lookupProvider.get(), scopeProvider.get());
    }
}
