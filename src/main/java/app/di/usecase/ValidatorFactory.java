/*
 * Wraps the HttpErrorSolver that authSourceProvider returns in a new ObjectErrorSolverAdapter on
 * each get call.
 */
package app.di.usecase;

import javax.inject.Provider;

public final class ValidatorFactory implements Provider {
    public final Provider<HttpErrorSolver> authSourceProvider;

    public ValidatorFactory(Provider<HttpErrorSolver> provider) {
        this.authSourceProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new ObjectErrorSolverAdapter(this.authSourceProvider.get());
    }
}
