/*
 * Supplies a new LoginErrorSolver per get call, built around the HttpErrorMapper of SealedFailure
 * from resourceProvider, which decides whether that mapper is shared.
 */
package app.di.usecase;

import app.error.mapping.HttpErrorMapper;
import app.error.model.SealedFailure;

import javax.inject.Provider;

public final class DeleteUseCaseFactory implements Provider {
    public final Provider<HttpErrorMapper<SealedFailure>> resourceProvider;

    public DeleteUseCaseFactory(Provider<HttpErrorMapper<SealedFailure>> provider) {
        this.resourceProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new LoginErrorSolver(this.resourceProvider.get());
    }
}
