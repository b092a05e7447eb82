/*
 * Supplies a new SignUpErrorSolver per get call, built around the HttpErrorMapper of SealedFailure
 * from resourceProvider, which decides whether that mapper is shared.
 */
package app.di.usecase;

import app.error.mapping.HttpErrorMapper;
import app.error.model.SealedFailure;

import javax.inject.Provider;

public final class UpdateUseCaseFactory implements Provider {
    public final Provider<HttpErrorMapper<SealedFailure>> resourceProvider;

    public UpdateUseCaseFactory(Provider<HttpErrorMapper<SealedFailure>> provider) {
        this.resourceProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new SignUpErrorSolver(this.resourceProvider.get());
    }
}
