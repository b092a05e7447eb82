/*
 * Creates a new HttpErrorSolver per get call with no dependencies; Holder keeps one shared
 * factory.
 */
package app.di.usecase;

import javax.inject.Provider;

public final class NoArgUseCaseFactory implements Provider {

    public static final class Holder {
        public static final NoArgUseCaseFactory INSTANCE = new NoArgUseCaseFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new HttpErrorSolver();
    }

}
