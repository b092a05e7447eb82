/*
 * Assembles a new CreateSubscriptionViewModel on every get() from five use cases, resolving each
 * provider once per call. Go by each field's generic type, not its name, to see what it supplies.
 */
package app.evtenor.subscription;

import app.di.repository.GetCurrentUser;
import app.payment.di.GetEvteNorSubscriptionIfLogged;
import app.payment.di.GetEvteNorUseCase;
import app.payment.di.GetImageUseCase;

import javax.inject.Provider;

public final class SubscriptionPresenterFactory implements Provider {
    /**
     * Supplies SubscribeToCenterUseCase, the view model's first constructor argument.
     */
    public final Provider<SubscribeToCenterUseCase> viewProvider;

    public final Provider<GetCurrentUser> mapperProvider;

    public final Provider<GetImageUseCase> gatewayProvider;

    public final Provider<GetEvteNorUseCase> policyProvider;

    /**
     * Supplies GetEvteNorSubscriptionIfLogged, the type CompositeFactory constructs, as the last
     * argument.
     */
    public final Provider<GetEvteNorSubscriptionIfLogged> validatorProvider;

    public SubscriptionPresenterFactory(Provider<SubscribeToCenterUseCase> viewProvider,
                                        Provider<GetCurrentUser> mapperProvider, Provider<GetImageUseCase> gatewayProvider,
                                        Provider<GetEvteNorUseCase> policyProvider,
                                        Provider<GetEvteNorSubscriptionIfLogged> validatorProvider) {
        this.viewProvider = viewProvider;
        this.mapperProvider = mapperProvider;
        this.gatewayProvider = gatewayProvider;
        this.policyProvider = policyProvider;
        this.validatorProvider = validatorProvider;
    }

    @Override
    public Object get() {
        // Argument order follows the field order: subscribe use case, current user, image, evteNor
        // lookup, then the logged-in subscription check.
        return new CreateSubscriptionViewModel(viewProvider.get(), mapperProvider.get(), gatewayProvider.get(), policyProvider.get(), validatorProvider.get());
    }
}
