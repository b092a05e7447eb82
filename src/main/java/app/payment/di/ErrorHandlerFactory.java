package app.payment.di;

import app.error.mapping.ErrorMapper;
import app.repository.ImageRepository;
import f0.a.e0;

import javax.inject.Provider;

/**
 * Builds GetImageUseCase from ImageRepository, an ErrorMapper typed to Object rather than
 * UnknownFailure, and the e0 provider. All three are resolved on every get().
 */
public final class ErrorHandlerFactory implements Provider {
    public final Provider<ImageRepository> errorSourceProvider;

    public final Provider<ErrorMapper<Object>> resultProvider;

    public final Provider<e0> scopeProvider;

    public ErrorHandlerFactory(Provider<ImageRepository> errorSourceProvider,
                               Provider<ErrorMapper<Object>> resultProvider,
                               Provider<e0> scopeProvider) {
        this.errorSourceProvider = errorSourceProvider;
        this.resultProvider = resultProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        return new GetImageUseCase(errorSourceProvider.get(), resultProvider.get(), scopeProvider.get());
    }
}
